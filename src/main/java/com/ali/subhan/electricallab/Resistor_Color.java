/*
 * Converts between a resistor's value and its colour bands for three to six bands, either by
 * tapping bands or by typing a value and unit. Working values are kept as text in views (the
 * digits, the exponent, the band-count code and the unit multiplier) and are read back with
 * Double.parseDouble. Band taps rebuild an ohm figure in one field, whose watcher formats it with
 * an Ω, KΩ, MΩ or GΩ suffix. The calculate button rounds the typed value into that field and into
 * an integer field, whose watcher splits it into digits and colours the bands. Much of this runs
 * in short Timer tasks posted back to the UI thread, so their delays set the order in which views
 * change.
 */
package com.ali.subhan.electricallab;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each band is drawn by a pair of views, a main one and a side one, and the tap cycles colour both
 * together. Band values are never kept in numeric fields. Any new code must write the TextViews in
 * the same string forms the parsers expect, such as "56" for five or six bands or "-1" for a gold
 * multiplier.
 */
public class Resistor_Color extends AppCompatActivity {

    /**
     * Its items come from bandOptions. The listener compares the selected string rather than the
     * position, so reordering the list only changes which choice is the default.
     */
    private Spinner bandCountSpinner;
    private RadioButton valueByColorRadio;
    private RadioButton colorByValueRadio;
    /**
     * Switches between tapping bands (value by colour) and typing a value (colour by value). Every
     * switch ends in resetDefaults.
     */
    private RadioGroup modeGroup;
    /**
     * Shows the formatted resistance, such as "4.7KΩ", or an invalid-value message. It is written
     * by the resultOhmInput watcher, by resetDefaults and by the invalid-value tasks.
     */
    private TextView resultText;
    /**
     * Holds the tolerance as text such as "±5%". The tolerance tap cycle reads this text to pick
     * the next step, so taps only have an effect while it holds one of the toleranceOptions
     * strings.
     */
    private TextView toleranceText;
    /**
     * Temperature coefficient text such as "5ppm/K". It is made visible only by the six-band
     * choice, and the temperature band's tap cycle reads it to choose the next value.
     */
    private TextView tempCoefText;
    private LinearLayout bandLayoutA;
    /**
     * Besides its visibility, this layout's enabled flag marks six-band mode. The band-count
     * listener enables it only for "Six bands", and both the mode switch and the calculate button
     * test isEnabled() to decide whether the temperature choice applies.
     */
    private LinearLayout bandLayoutB;
    private LinearLayout bandLayoutC;
    private LinearLayout bandLayoutD;
    private LinearLayout bandLayoutE;
    private LinearLayout bandLayoutF;
    private LinearLayout bandLayoutG;
    private LinearLayout bandLayoutH;
    private LinearLayout bandLayoutI;
    private LinearLayout bandLayoutJ;
    private LinearLayout bandLayoutK;
    private LinearLayout bandLayoutL;
    private LinearLayout bandLayoutM;
    /**
     * Visible in value-by-colour mode and hidden when a value is typed instead.
     */
    private LinearLayout touchLayout;
    private Spinner unitSpinner;
    /**
     * Holds the unit multiplier as text: "1", "1000", "1000000" or "1000000000". It is set from
     * the unit spinner and parsed by computeResult, where a value of 1 sends decimal input down
     * the silver and gold path.
     */
    private TextView outOhmText;
    /**
     * Hidden for three bands, where the tolerance is fixed at ±20%. Its position indexes
     * toleranceOptions.
     */
    private Spinner toleranceSpinner;
    /**
     * Read only when six bands are selected. Its position indexes tempOptions.
     */
    private Spinner tempSpinner;
    private Button calculateButton;
    /**
     * First significant digit, kept as text from "0" to "9". updateResultFromDigits multiplies it
     * by 100 in five/six-band mode and by 10 otherwise.
     */
    private TextView digit1Text;
    /**
     * Second significant digit. While the bands watcher runs, it briefly holds the value divided
     * by ten (for example "47" for 470) so the third digit can be taken from it. Only after that
     * is it overwritten by the real middle digit.
     */
    private TextView digit2Text;
    /**
     * Third significant digit, used only by the five/six-band formula.
     */
    private TextView digit3Text;
    /**
     * Power of ten of the multiplier band, as text: "0" to "9", or "-1" for gold (×0.1) and "-2"
     * for silver (×0.01). updateResultFromDigits raises 10 to this value.
     */
    private TextView exponentText;
    // "3", "4" or "56" (five and six bands share the three-digit layout)
    private TextView bandCountText;
    /**
     * Holds the resistance in ohms as plain number text, for example "250.00" or "4700.0". Every
     * change queues the watcher that reformats it into resultText, so the field must hold text
     * that Double.parseDouble accepts.
     */
    private EditText resultOhmInput;
    /**
     * Holds the resistance as whole-number text, or as a scaled integer for silver and gold
     * values. Its watcher derives the digits, the exponent and the band colours from its digits
     * and its length.
     */
    private EditText bandsValueInput;
    /**
     * The leading significant digits taken from bandsValueInput: three in five/six-band mode, two
     * otherwise. The digit fields are split from this value.
     */
    private TextView valueText;
    /**
     * The value typed in colour-by-value mode. It is read as a string, so its digit count and any
     * "." steer computeResult.
     */
    private EditText valueInput;
    /**
     * First digit band. Tapping it or band1SideView steps digit1Text.
     */
    private TextView band1View;
    private TextView band1SideView;
    private TextView band2View;
    private TextView band2SideView;
    private TextView band3View;
    private TextView band3SideView;
    /**
     * Multiplier band. Its colour follows exponentText, except that computeResult may tint it
     * silver or gold directly.
     */
    private TextView band4View;
    private TextView band4SideView;
    /**
     * Tolerance band. It is painted from the spinner on calculate, or stepped by taps.
     */
    private TextView toleranceBandView;
    private TextView toleranceBandSideView;
    /**
     * Temperature coefficient band. Unlike the other bands, it has no side view.
     */
    private TextView tempBandView;
    /**
     * Shown on back press if it has loaded. Its listener asks for a new ad after each dismissal or
     * error.
     */
    private InterstitialAd interstitialAd;
    /**
     * One Timer serves every delayed step in this activity. Its single background thread runs
     * tasks in order of their due time, and each task hands its work to the UI thread through
     * runOnUiThread.
     */
    private Timer timer = new Timer();
    /**
     * Only a handle to the most recently built task. It is reassigned before each schedule call,
     * including from inside the bands watcher, so code that builds a task and schedules it later
     * must not call anything in between that reassigns it.
     */
    private TimerTask pendingTask;
    /**
     * Backs bandCountSpinner. The adapter is given this list before the items are added, so the
     * later additions show through the same list.
     */
    private ArrayList<String> bandOptions = new ArrayList<>();
    /**
     * Unit labels whose selection sets outOhmText. The listener matches these exact strings, so a
     * new unit needs both an entry here and a branch there.
     */
    private ArrayList<String> unitOptions = new ArrayList<>();
    /**
     * Backs toleranceSpinner, including the fresh adapter attached when colour-by-value is chosen.
     * The calculate button and updateToleranceColor look up the selected string by position.
     */
    private ArrayList<String> toleranceOptions = new ArrayList<>();
    /**
     * Backs tempSpinner. The calculate button and updateTempColor look up the selected string by
     * position.
     */
    private ArrayList<String> tempOptions = new ArrayList<>();

    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    @Override
    public void onStart() {
        // Tells each spinner adapter that its list has changed. The lists are filled in
        // populateSpinners after the adapters are attached, and this refresh makes the spinners
        // draw the added items.
        super.onStart();
        ((ArrayAdapter) bandCountSpinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter) unitSpinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter) toleranceSpinner.getAdapter()).notifyDataSetChanged();
        ((ArrayAdapter) tempSpinner.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_resistor__color);
        // The ads SDK is initialised before the banner and the interstitial are created from it.
        AudienceNetworkAds.initialize(this);
        // The banner view is added to its container first and then asked to load.
        AdView adView = new AdView(Resistor_Color.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container2)).addView(adView);
        adView.loadAd();
        // The interstitial is not loaded here. The timer task below loads it one second later.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loading again after dismissal keeps an ad ready for the next back press.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load triggers a new load request straight away.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        // Delays the first interstitial load by 1000 ms. loadAd is posted back to the UI thread
        // because TimerTask.run executes on the timer's own thread.
        pendingTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                });
            }
        };
        timer.schedule(pendingTask, 1000);
        // These layouts are known only by the letter suffixes of their fields. The band-count and
        // mode listeners below show and hide them in fixed combinations.
        bandLayoutL = findViewById(R.id.linear7);
        bandLayoutM = findViewById(R.id.linear8);
        bandLayoutA = findViewById(R.id.linear10);
        bandLayoutB = findViewById(R.id.linear11);
        bandLayoutC = findViewById(R.id.linear12);
        bandLayoutD = findViewById(R.id.linear13);
        bandLayoutE = findViewById(R.id.linear14);
        bandCountSpinner = findViewById(R.id.band_res);
        valueByColorRadio = findViewById(R.id.value_by_color);
        colorByValueRadio = findViewById(R.id.color_by_value);
        resultText = findViewById(R.id.result);
        toleranceText = findViewById(R.id.plus_result);
        tempCoefText = findViewById(R.id.ppm_result);
        bandLayoutF = findViewById(R.id.linear22);
        bandLayoutG = findViewById(R.id.linear23);
        bandLayoutH = findViewById(R.id.linear26);
        bandLayoutI = findViewById(R.id.linear27);
        bandLayoutK = findViewById(R.id.linear41);
        bandLayoutJ = findViewById(R.id.linear28);
        band1View = findViewById(R.id.r5_1);
        band2View = findViewById(R.id.r5_2);
        band3View = findViewById(R.id.r5_3);
        band4View = findViewById(R.id.r5_4);
        toleranceBandView = findViewById(R.id.r_5_parson);
        band1SideView = findViewById(R.id.r6_1);
        band2SideView = findViewById(R.id.r6_2);
        band3SideView = findViewById(R.id.r6_3);
        band4SideView = findViewById(R.id.r6_4);
        toleranceBandSideView = findViewById(R.id.r_6_parson);
        tempBandView = findViewById(R.id.r_ppm);
        valueInput = findViewById(R.id.edittext1);
        unitSpinner = findViewById(R.id.ohem);
        toleranceSpinner = findViewById(R.id.pluse);
        tempSpinner = findViewById(R.id.temp);
        calculateButton = findViewById(R.id.calculate);
        outOhmText = findViewById(R.id.out_ohm);
        digit1Text = findViewById(R.id.res_1);
        digit2Text = findViewById(R.id.res_2);
        digit3Text = findViewById(R.id.res_3);
        exponentText = findViewById(R.id.res_4);
        bandCountText = findViewById(R.id.res_band);
        resultOhmInput = findViewById(R.id.ohem_result);
        bandsValueInput = findViewById(R.id.color_set_bands);
        valueText = findViewById(R.id.res_5);
        touchLayout = findViewById(R.id.touch);
        modeGroup = findViewById(R.id.radio);
        // Several layouts start hidden. A, B and C are revealed only in colour-by-value mode, M
        // only for six bands and K only for three bands.
        tempCoefText.setVisibility(View.GONE);
        bandLayoutM.setVisibility(View.GONE);
        bandLayoutA.setVisibility(View.GONE);
        bandLayoutB.setVisibility(View.GONE);
        bandLayoutC.setVisibility(View.GONE);
        bandLayoutD.setVisibility(View.GONE);
        bandLayoutE.setVisibility(View.GONE);
        bandLayoutK.setVisibility(View.GONE);
        // Value by colour is the starting mode. The green label colour marks whichever radio is
        // active, and the mode listener swaps it.
        valueByColorRadio.setChecked(true);
        valueByColorRadio.setTextColor(Color.parseColor("#138554"));
        populateSpinners();
        // Each mode switch sets the label colours and the layouts for that mode, then falls
        // through to resetDefaults.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Back to tapping: the typed-value layouts A, B and C are hidden, the tap area is
                // shown, and the band views are re-enabled so that their click listeners respond
                // again.
                if (checkedId == R.id.value_by_color) {
                    colorByValueRadio.setTextColor(Color.parseColor("#000000"));
                    valueByColorRadio.setTextColor(Color.parseColor("#138554"));
                    bandLayoutA.setVisibility(View.GONE);
                    touchLayout.setVisibility(View.VISIBLE);
                    bandLayoutB.setVisibility(View.GONE);
                    bandLayoutC.setVisibility(View.GONE);
                    enableBandViews();
                } else if (checkedId == R.id.color_by_value) {
                    colorByValueRadio.setTextColor(Color.parseColor("#138554"));
                    valueByColorRadio.setTextColor(Color.parseColor("#000000"));
                    // Fresh adapters are built over the same toleranceOptions and tempOptions
                    // lists each time this mode is entered, so position lookups into those lists
                    // stay valid.
                    toleranceSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_dropdown_item, toleranceOptions));
                    tempSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_dropdown_item, tempOptions));
                    bandLayoutA.setVisibility(View.VISIBLE);
                    bandLayoutC.setVisibility(View.VISIBLE);
                    touchLayout.setVisibility(View.GONE);
                    // B appears only when its enabled flag marks six-band mode.
                    if (bandLayoutB.isEnabled()) {
                        bandLayoutB.setVisibility(View.VISIBLE);
                    } else {
                        bandLayoutB.setVisibility(View.GONE);
                    }
                    // Band taps are disabled here, so the colours come only from the typed value.
                    disableBandViews();
                } else {
                    // An unknown id leaves everything as it is and skips the reset below.
                    return;
                }
                // Both modes end by restoring the default 2-5-0 ×1 bands and the matching result
                // text, so the bands start from the same default in either mode.
                resetDefaults();
            }
        });
        // Sets bandCountText to "3", "4" or "56" and shows the layouts for that count. Position 0
        // of bandOptions is "Four bands", so four bands is the spinner's initial choice.
        bandCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (bandOptions.get(position).equals("Three bands")) {
                    bandCountText.setText("3");
                    tempCoefText.setVisibility(View.GONE);
                    bandLayoutL.setVisibility(View.VISIBLE);
                    bandLayoutM.setVisibility(View.GONE);
                    bandLayoutB.setVisibility(View.GONE);
                    bandLayoutF.setVisibility(View.GONE);
                    bandLayoutG.setVisibility(View.GONE);
                    bandLayoutH.setVisibility(View.VISIBLE);
                    bandLayoutI.setVisibility(View.GONE);
                    bandLayoutJ.setVisibility(View.VISIBLE);
                    bandLayoutK.setVisibility(View.VISIBLE);
                    toleranceSpinner.setVisibility(View.GONE);
                } else if (bandOptions.get(position).equals("Four bands")) {
                    bandCountText.setText("4");
                    tempCoefText.setVisibility(View.GONE);
                    bandLayoutL.setVisibility(View.VISIBLE);
                    bandLayoutM.setVisibility(View.GONE);
                    bandLayoutB.setVisibility(View.GONE);
                    bandLayoutF.setVisibility(View.GONE);
                    bandLayoutG.setVisibility(View.GONE);
                    bandLayoutH.setVisibility(View.VISIBLE);
                    bandLayoutI.setVisibility(View.VISIBLE);
                    bandLayoutJ.setVisibility(View.VISIBLE);
                    bandLayoutK.setVisibility(View.GONE);
                    toleranceSpinner.setVisibility(View.VISIBLE);
                } else if (bandOptions.get(position).equals("Five bands")) {
                    // Five bands use the same "56" code as six, so all later maths treats them
                    // alike, with three significant digits. F and G are made visible only in this
                    // branch.
                    bandCountText.setText("56");
                    tempCoefText.setVisibility(View.GONE);
                    bandLayoutL.setVisibility(View.VISIBLE);
                    bandLayoutM.setVisibility(View.GONE);
                    bandLayoutB.setVisibility(View.GONE);
                    bandLayoutF.setVisibility(View.VISIBLE);
                    bandLayoutG.setVisibility(View.VISIBLE);
                    bandLayoutH.setVisibility(View.VISIBLE);
                    bandLayoutI.setVisibility(View.VISIBLE);
                    bandLayoutJ.setVisibility(View.VISIBLE);
                    bandLayoutK.setVisibility(View.GONE);
                    toleranceSpinner.setVisibility(View.VISIBLE);
                } else {
                    // Six bands: L is swapped for M, and B is enabled to mark six-band mode. This
                    // branch changes only these layouts, the tolerance spinner and the temperature
                    // text, so the other layouts keep the visibility the previous choice gave
                    // them.
                    bandCountText.setText("56");
                    bandLayoutL.setVisibility(View.GONE);
                    bandLayoutM.setVisibility(View.VISIBLE);
                    bandLayoutB.setEnabled(true);
                    toleranceSpinner.setVisibility(View.VISIBLE);
                    // The temperature text is shown in both modes, but B only when colour-by-value
                    // is active, the same rule the mode listener applies.
                    if (colorByValueRadio.isChecked()) {
                        tempCoefText.setVisibility(View.VISIBLE);
                        bandLayoutB.setVisibility(View.VISIBLE);
                    } else {
                        tempCoefText.setVisibility(View.VISIBLE);
                        bandLayoutB.setVisibility(View.GONE);
                    }
                    // The branch returns after its own reset, so the setEnabled(false) below does
                    // not clear the six-band mark.
                    resetDefaults();
                    return;
                }
                // Every other count clears the six-band mark before the reset.
                bandLayoutB.setEnabled(false);
                resetDefaults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Maps the chosen unit to its multiplier text in outOhmText. A label that matches none of
        // the four branches leaves the previous multiplier in place.
        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (unitOptions.get(position).equals("\u03A9")) {
                    outOhmText.setText("1");
                } else if (unitOptions.get(position).equals("K\u03A9")) {
                    outOhmText.setText("1000");
                } else if (unitOptions.get(position).equals("M\u03A9")) {
                    outOhmText.setText("1000000");
                } else if (unitOptions.get(position).equals("G\u03A9")) {
                    outOhmText.setText("1000000000");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Steps the temperature coefficient through 1, 5, 10, 15, 20, 25, 50, 100 and 250 ppm/K
        // and back to 1. Each step paints the band and toasts the colour of the value just set.
        // The next step is chosen by comparing tempCoefText, so a tap does nothing if that text is
        // empty or unknown. From the default 5ppm/K (purple), one tap gives 10ppm/K and blue.
        tempBandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tempCoefText.getText().toString().equals("1ppm/K")) {
                    showToast("Purple");
                    tempCoefText.setText("5ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#9C27B0"));
                } else if (tempCoefText.getText().toString().equals("5ppm/K")) {
                    showToast("Blue");
                    tempCoefText.setText("10ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#2962FF"));
                } else if (tempCoefText.getText().toString().equals("10ppm/K")) {
                    showToast("Orange");
                    tempCoefText.setText("15ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#FF9800"));
                } else if (tempCoefText.getText().toString().equals("15ppm/K")) {
                    showToast("Green");
                    tempCoefText.setText("20ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#4CAF50"));
                } else if (tempCoefText.getText().toString().equals("20ppm/K")) {
                    showToast("Yellow");
                    tempCoefText.setText("25ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#FFEB3B"));
                } else if (tempCoefText.getText().toString().equals("25ppm/K")) {
                    showToast("Red");
                    tempCoefText.setText("50ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#F44336"));
                } else if (tempCoefText.getText().toString().equals("50ppm/K")) {
                    showToast("Brown");
                    tempCoefText.setText("100ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#795548"));
                } else if (tempCoefText.getText().toString().equals("100ppm/K")) {
                    showToast("Black");
                    tempCoefText.setText("250ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#000000"));
                } else if (tempCoefText.getText().toString().equals("250ppm/K")) {
                    showToast("Grey");
                    tempCoefText.setText("1ppm/K");
                    tempBandView.setBackgroundColor(Color.parseColor("#808080"));
                }
            }
        });
        // Runs the colour-by-value calculation. It copies the temperature and tolerance choices
        // into their texts and colours, then computes the bands if the typed value is usable.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only six bands show a temperature band, so the spinner is read only when B's
                // enabled flag marks that mode.
                if (bandLayoutB.isEnabled()) {
                    tempCoefText.setText(tempOptions.get(tempSpinner.getSelectedItemPosition()));
                    updateTempColor();
                }
                // Three bands carry no tolerance choice and show ±20%.
                if (bandCountText.getText().toString().equals("3")) {
                    toleranceText.setText("\u00b120%");
                } else {
                    // Four, five and six bands take the spinner's string as it is, for example
                    // "±0.50%".
                    toleranceText.setText(toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()));
                }
                // The tolerance band is painted from the spinner choice on every path, before the
                // value check.
                updateToleranceColor();
                // Empty text and a lone "." are the only inputs rejected here. Anything else goes
                // to computeResult, which parses it with Double.parseDouble.
                if (valueInput.getText().toString().equals("") || valueInput.getText().toString().equals(".")) {
                    showToast("Enter value");
                } else {
                    computeResult();
                }
            }
        });
        // The main and side views of each band share one step method, so tapping either half
        // changes the same value.
        toleranceBandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextToleranceColor();
            }
        });
        toleranceBandSideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextToleranceColor();
            }
        });
        // Digit bands step their digit and recompute the resistance through
        // updateResultFromDigits.
        band1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDigit1Color();
            }
        });
        band1SideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDigit1Color();
            }
        });
        band2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDigit2Color();
            }
        });
        band2SideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDigit2Color();
            }
        });
        band3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDigit3Color();
            }
        });
        band3SideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextDigit3Color();
            }
        });
        // The multiplier band steps exponentText, including the gold and silver negative
        // exponents.
        band4View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMultiplierColor();
            }
        });
        band4SideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextMultiplierColor();
            }
        });
        // Reformats the ohm value into resultText with the largest unit that keeps the number
        // under 1000. For example, 4700.0 becomes "4.7KΩ" and 250.00 becomes "250Ω".
        resultOhmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The work is deferred by 2 ms to a timer task and run on the UI thread. Every
                // change queues its own task, and each task reads the field's text when it runs,
                // not the text at the moment of the change.
                pendingTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Below 1000 Ω the value is shown as it is; zero and negative
                                // numbers also land here.
                                if (1000.0d > Double.parseDouble(resultOhmInput.getText().toString())) {
                                    // A value with no fractional part is shown without ".0". For
                                    // example, 250.00 parses to 250.0, and 250.0 minus its long
                                    // part 250 is 0, so "250Ω" is shown. The value 0.25 is shown
                                    // as "0.25Ω".
                                    if (Double.parseDouble(String.valueOf(Double.parseDouble(String.valueOf(Double.parseDouble(resultOhmInput.getText().toString()))))) - Double.parseDouble(String.valueOf((long) Double.parseDouble(resultOhmInput.getText().toString()))) == 0.0d) {
                                        resultText.setText(String.valueOf((long) Double.parseDouble(resultOhmInput.getText().toString())));
                                        resultText.setText(resultText.getText().toString().concat("\u03A9"));
                                        return;
                                    }
                                    resultText.setText(String.valueOf(Double.parseDouble(resultOhmInput.getText().toString())));
                                    resultText.setText(resultText.getText().toString().concat("\u03A9"));
                                } else if (999.0d < Double.parseDouble(resultOhmInput.getText().toString()) && Double.parseDouble(resultOhmInput.getText().toString()) < 1000000.0d) {
                                    resultText.setText(String.valueOf(Double.parseDouble(resultOhmInput.getText().toString()) / 1000.0d));
                                    if (Double.parseDouble(String.valueOf(Double.parseDouble(String.valueOf(Double.parseDouble(resultText.getText().toString()))))) - Double.parseDouble(String.valueOf((long) Double.parseDouble(resultText.getText().toString()))) == 0.0d) {
                                        resultText.setText(String.valueOf((long) Double.parseDouble(resultText.getText().toString())));
                                        resultText.setText(resultText.getText().toString().concat("K\u03A9"));
                                        return;
                                    }
                                    resultText.setText(String.valueOf(Double.parseDouble(resultText.getText().toString())));
                                    resultText.setText(resultText.getText().toString().concat("K\u03A9"));
                                } else if (999999.0d < Double.parseDouble(resultOhmInput.getText().toString()) && Double.parseDouble(resultOhmInput.getText().toString()) < 1.0E9d) {
                                    resultText.setText(String.valueOf(Double.parseDouble(resultOhmInput.getText().toString()) / 1000000.0d));
                                    if (Double.parseDouble(String.valueOf(Double.parseDouble(String.valueOf(Double.parseDouble(resultText.getText().toString()))))) - Double.parseDouble(String.valueOf((long) Double.parseDouble(resultText.getText().toString()))) == 0.0d) {
                                        resultText.setText(String.valueOf((long) Double.parseDouble(resultText.getText().toString())));
                                        resultText.setText(resultText.getText().toString().concat("M\u03A9"));
                                        return;
                                    }
                                    resultText.setText(String.valueOf(Double.parseDouble(resultText.getText().toString())));
                                    resultText.setText(resultText.getText().toString().concat("M\u03A9"));
                                } else if (!(9.99999999E8d >= Double.parseDouble(resultOhmInput.getText().toString()) || Double.parseDouble(resultOhmInput.getText().toString()) >= 1.0E12d)) {
                                    resultText.setText(String.valueOf(Double.parseDouble(resultOhmInput.getText().toString()) / 1.0E9d));
                                    if (Double.parseDouble(String.valueOf(Double.parseDouble(String.valueOf(Double.parseDouble(resultText.getText().toString()))))) - Double.parseDouble(String.valueOf((long) Double.parseDouble(resultText.getText().toString()))) == 0.0d) {
                                        resultText.setText(String.valueOf((long) Double.parseDouble(resultText.getText().toString())));
                                        resultText.setText(resultText.getText().toString().concat("G\u03A9"));
                                        return;
                                    }
                                    resultText.setText(String.valueOf(Double.parseDouble(resultText.getText().toString())));
                                    resultText.setText(resultText.getText().toString().concat("G\u03A9"));
                                } else {
                                    // Values of 1e12 and above reach this toast.
                                    showToast("Invalid Value");
                                }
                            }
                        });
                    }
                };
                // The 2 ms delay is a short hop off the UI thread and back, so the task runs after
                // the text change has been applied.
                timer.schedule(pendingTask, 2L);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Splits the integer ohm string into significant digits and a power of ten, then colours
        // the bands. The digit count sets the exponent: five/six-band mode keeps the first three
        // digits with exponent = length − 3, and the other modes keep two digits with exponent =
        // length − 2. The field's text is parsed directly, so it must hold a plain number whenever
        // it changes.
        bandsValueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Five/six-band path. For example, "4700" has length 4, so valueText = 4700 / 10^1
                // = 470 and the exponent is 1 (brown). The tasks below then give digits 4, 7 and 0
                // (yellow, purple, black).
                if (Double.parseDouble(bandCountText.getText().toString()) == 56.0d) {
                    // For one- or two-digit values the exponent is negative, so the division
                    // scales up. "47" gives 47 / 10^−1 = 470 with exponent −1, which puts 4 and 7
                    // into the second and third bands behind a black first band, and
                    // updateMultiplierColor paints −1 black (×1).
                    valueText.setText(String.valueOf((long) (Double.parseDouble(bandsValueInput.getText().toString()) / Math.pow(10.0d, bandsValueInput.getText().toString().length() - 3))));
                    pendingTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs 1 ms later on the UI thread. It writes exponent =
                                    // length − 3 ("4700" → 1) and paints the multiplier band from
                                    // it.
                                    exponentText.setText(String.valueOf((long) (bandsValueInput.getText().toString().length() - 3)));
                                    updateMultiplierColor();
                                }
                            });
                        }
                    };
                    timer.schedule(pendingTask, 1L);
                    // The three digit steps are chained, each scheduling the next when it runs,
                    // because they must happen in this order. digit2Text first holds valueText /
                    // 10 so that digit3 can be taken as valueText minus ten times it, and only
                    // afterwards is digit2Text replaced by the middle digit.
                    pendingTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // For 470, digit1 = 470 / 100 = 4, and digit2Text temporarily
                                    // gets 470 / 10 = 47.
                                    digit1Text.setText(String.valueOf((long) (Double.parseDouble(valueText.getText().toString()) / 100.0d)));
                                    digit2Text.setText(String.valueOf((long) (Double.parseDouble(valueText.getText().toString()) / 10.0d)));
                                    // The band that receives digit1's colour depends on the string
                                    // length, so short values land in a later band.
                                    updateBand1Colors();
                                    pendingTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // digit3 = 470 − 47 × 10 = 0, using the interim 47
                                                    // still held in digit2Text.
                                                    digit3Text.setText(String.valueOf((long) ((Double.parseDouble(valueText.getText().toString()) / 1.0d) - (Double.parseDouble(digit2Text.getText().toString()) * 10.0d))));
                                                    updateBand3Color();
                                                    pendingTask = new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // This sets the real middle digit: 470 / 10 − 4 × 10
                                                                    // = 7, overwriting the interim 47.
                                                                    digit2Text.setText(String.valueOf((long) ((Double.parseDouble(valueText.getText().toString()) / 10.0d) - (Double.parseDouble(digit1Text.getText().toString()) * 10.0d))));
                                                                    updateBand2Colors();
                                                                }
                                                            });
                                                        }
                                                    };
                                                    timer.schedule(pendingTask, 1L);
                                                }
                                            });
                                        }
                                    };
                                    timer.schedule(pendingTask, 1L);
                                }
                            });
                        }
                    };
                    timer.schedule(pendingTask, 1L);
                    // These synchronous fills run before any of the queued tasks. With one or two
                    // digits, the leading bands that the shifted digits will not reach are set
                    // black straight away.
                    if (bandsValueInput.getText().toString().length() == 1) {
                        band1View.setBackgroundColor(Color.parseColor("#000000"));
                        band1SideView.setBackgroundColor(Color.parseColor("#000000"));
                        band2View.setBackgroundColor(Color.parseColor("#000000"));
                        band2SideView.setBackgroundColor(Color.parseColor("#000000"));
                    }
                    if (bandsValueInput.getText().toString().length() == 2) {
                        band1View.setBackgroundColor(Color.parseColor("#000000"));
                        band1SideView.setBackgroundColor(Color.parseColor("#000000"));
                        return;
                    }
                    // Five/six-band handling ends here for every length, so the three/four-band
                    // code below is not reached in this mode.
                    return;
                }
                // Three/four-band path: two significant digits with exponent = length − 2. For
                // example, "4700" gives valueText 47 and exponent 2 (red), then digits 4 and 7
                // (yellow, purple). "5" gives 5 / 10^−1 = 50 with exponent −1, painted black, and
                // the single digit moves to the second band.
                valueText.setText(String.valueOf((long) (Double.parseDouble(bandsValueInput.getText().toString()) / Math.pow(10.0d, bandsValueInput.getText().toString().length() - 2))));
                pendingTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The exponent is written and the multiplier band painted 1 ms
                                // later.
                                exponentText.setText(String.valueOf((long) (bandsValueInput.getText().toString().length() - 2)));
                                updateMultiplierColor();
                            }
                        });
                    }
                };
                timer.schedule(pendingTask, 1L);
                pendingTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // digit1 = 47 / 10 = 4. The nested task then takes digit2 = 47 − 4
                                // × 10 = 7, which is why it must run after this step.
                                digit1Text.setText(String.valueOf((long) (Double.parseDouble(valueText.getText().toString()) / 10.0d)));
                                updateBand1Colors();
                                pendingTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                digit2Text.setText(String.valueOf((long) (Double.parseDouble(valueText.getText().toString()) - (Double.parseDouble(digit1Text.getText().toString()) * 10.0d))));
                                                updateBand2Colors();
                                            }
                                        });
                                    }
                                };
                                timer.schedule(pendingTask, 1L);
                            }
                        });
                    }
                };
                timer.schedule(pendingTask, 1L);
                // A one-digit value leaves the first band as a black leading zero.
                if (bandsValueInput.getText().toString().length() == 1) {
                    band1View.setBackgroundColor(Color.parseColor("#000000"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Turns the typed value and unit into the ohm figure in resultOhmInput and, through
     * bandsValueInput, into band colours. Whole numbers are cut to the number of significant
     * digits the band count can show. Decimals in plain ohms are mapped to a silver (×0.01) or
     * gold (×0.1) multiplier, and decimals with a larger unit are scaled first. Writing either
     * field fires its watcher at once, so the order of the writes to these fields and to
     * pendingTask matters.
     */
    private void computeResult() {
        // Whole-number input. After this block, the shared last line copies the rounded ohm value,
        // as a long, into bandsValueInput.
        if (!valueInput.getText().toString().contains(".")) {
            // In five/six-band mode, a whole number of four or more digits keeps three significant
            // digits: "4567" → 456 × 10 = 4560 (times the unit). Shorter ones pass through as
            // value × unit.
            if (Double.parseDouble(bandCountText.getText().toString()) == 56.0d) {
                if (valueInput.getText().toString().length() > 3) {
                    resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) / Math.pow(10.0d, valueInput.getText().toString().length() - 3)))) * Math.pow(10.0d, valueInput.getText().toString().length() - 3) * Double.parseDouble(outOhmText.getText().toString())));
                } else {
                    // Up to three digits keep every digit. For example, "470" in Ω gives 470.0,
                    // then bands 4, 7 and 0 with a black multiplier.
                    resultOhmInput.setText(String.valueOf(Double.parseDouble(valueInput.getText().toString()) * Double.parseDouble(outOhmText.getText().toString())));
                }
            } else if (valueInput.getText().toString().length() > 2) {
                // Four digits keep two significant digits: "4567" → 45 × 100 = 4500, times the
                // unit.
                if (valueInput.getText().toString().length() == 4) {
                    resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) / 100.0d))) * 100.0d * Double.parseDouble(outOhmText.getText().toString())));
                } else {
                    // Three, five or more digits keep the first two as well: "47123" → 47000.
                    resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) / Math.pow(10.0d, valueInput.getText().toString().length() - 2)))) * Math.pow(10.0d, valueInput.getText().toString().length() - 2) * Double.parseDouble(outOhmText.getText().toString())));
                }
            } else {
                // One or two digits pass through and are multiplied by the unit. For example, "47"
                // in KΩ gives 47000.0, then bandsValueInput "47000" and bands yellow, purple and
                // orange.
                resultOhmInput.setText(String.valueOf(Double.parseDouble(valueInput.getText().toString()) * Double.parseDouble(outOhmText.getText().toString())));
            }
        } else if (Double.parseDouble(outOhmText.getText().toString()) == 1.0d) {
            // decimal values get a silver or gold multiplier band once the band watchers have run
            if (Double.parseDouble(bandCountText.getText().toString()) == 56.0d) {
                // Five/six bands with a decimal in ohms. The ohm figure is the value itself, and
                // the band pattern depends on how many digits value × 100 has once truncated.
                resultOhmInput.setText(String.valueOf(Double.parseDouble(valueInput.getText().toString()) * Double.parseDouble(outOhmText.getText().toString())));
                // Three digits: "2.5" → 250, so bandsValueInput gets 2500 / 10 = 250 (digits 2, 5,
                // 0), and the multiplier is later painted silver: 250 × 0.01 = 2.5.
                if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 100.0d)).length() == 3) {
                    // bandsValueInput is written before pendingTask is assigned below, because its
                    // watcher reassigns pendingTask. Built in this order, the field ends up
                    // holding the silver task.
                    bandsValueInput.setText(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 10.0d)));
                    pendingTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Silver is painted directly. exponentText keeps the 0 the
                                    // watcher wrote, so only the colour carries the ×0.01.
                                    band4View.setBackgroundColor(Color.parseColor("#C0C0C0"));
                                    band4SideView.setBackgroundColor(Color.parseColor("#C0C0C0"));
                                }
                            });
                        }
                    };
                } else if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 100.0d)).length() == 4) {
                    // Four digits: "12.5" → 1250, so bandsValueInput gets 12500 / 100 = 125
                    // (digits 1, 2, 5), and the band turns gold: 125 × 0.1 = 12.5.
                    bandsValueInput.setText(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 100.0d)));
                    pendingTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    band4View.setBackgroundColor(Color.parseColor("#DAA520"));
                                    band4SideView.setBackgroundColor(Color.parseColor("#DAA520"));
                                }
                            });
                        }
                    };
                } else if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 100.0d)).length() == 2) {
                    // Two digits: "0.25" → 25, so bandsValueInput gets 250 / 10 = 25. The watcher
                    // shifts this to 0, 2, 5 with a black multiplier, and silver then gives 025 ×
                    // 0.01 = 0.25.
                    bandsValueInput.setText(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 10.0d)));
                    pendingTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    band4View.setBackgroundColor(Color.parseColor("#C0C0C0"));
                                    band4SideView.setBackgroundColor(Color.parseColor("#C0C0C0"));
                                }
                            });
                        }
                    };
                } else {
                    // Any other size shows the invalid message after 2 ms and returns before the
                    // 10 ms schedule below. Examples are "123.5" (12350, five digits) or any value
                    // below 0.1, which truncates to a single digit.
                    pendingTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    resultText.setText("Invalid Value");
                                }
                            });
                        }
                    };
                    timer.schedule(pendingTask, 2L);
                    return;
                }
                // The tint runs 10 ms later, queued after the watcher's 1 ms multiplier task, so
                // it replaces the black that updateMultiplierColor paints for exponents 0 and −1.
                // The return skips the shared last line, which would otherwise replace
                // bandsValueInput with the truncated ohm value.
                timer.schedule(pendingTask, 10L);
                return;
            }
            // Three/four bands with a decimal in ohms. The pattern depends on the digit count of
            // value × 1000. Three digits: "0.25" → 250, so bandsValueInput gets 25 (digits 2, 5,
            // black multiplier) and silver follows.
            if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 1000.0d)).length() == 3) {
                bandsValueInput.setText(String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 100.0d)));
                pendingTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                band4View.setBackgroundColor(Color.parseColor("#C0C0C0"));
                                band4SideView.setBackgroundColor(Color.parseColor("#C0C0C0"));
                            }
                        });
                    }
                };
                timer.schedule(pendingTask, 10L);
                // Truncating value × 1000 / 10 before dividing by 100 drops anything past two
                // decimals: "0.257" → 257 → 25 → 0.25.
                resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 10.0d))) / 100.0d));
            }
            // Four digits: "2.5" → 2500, so bandsValueInput gets 25, the band turns gold, and the
            // ohm figure is 2500 / 100 / 10 = 2.5.
            if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 1000.0d)).length() == 4) {
                bandsValueInput.setText(String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 10.0d)));
                pendingTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                band4View.setBackgroundColor(Color.parseColor("#DAA520"));
                                band4SideView.setBackgroundColor(Color.parseColor("#DAA520"));
                            }
                        });
                    }
                };
                timer.schedule(pendingTask, 10L);
                resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 100.0d))) / 10.0d));
            }
            // Five digits, such as "12.5" (12500), drop the fraction. Both fields get the whole
            // part 12, and no silver or gold tint is queued.
            if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 1000.0d)).length() == 5) {
                bandsValueInput.setText(String.valueOf((long) Double.parseDouble(valueInput.getText().toString())));
                resultOhmInput.setText(String.valueOf((long) Double.parseDouble(valueInput.getText().toString())));
            }
            // Other digit counts of value × 1000, such as two or six, change neither field.
            return;
        } else if (Double.parseDouble(bandCountText.getText().toString()) == 56.0d) {
            // Five/six bands with a decimal and a larger unit just scale. For example, "4.75" in
            // KΩ gives 4750.0 ohms, and the shared last line gives bandsValueInput "4750": digits
            // 4, 7, 5 and a brown multiplier.
            resultOhmInput.setText(String.valueOf(Double.parseDouble(valueInput.getText().toString()) * Double.parseDouble(outOhmText.getText().toString())));
        } else {
            // Three/four bands with a decimal and a larger unit are first cut to two significant
            // digits, based on the digit count of value × 1000. Three digits: "0.25" KΩ → 250 → 25
            // / 100 × 1000 = 250.0 ohms.
            if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 1000.0d)).length() == 3) {
                resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 10.0d))) / 100.0d * Double.parseDouble(outOhmText.getText().toString())));
            }
            // Four digits: "4.75" KΩ → 4750 → 47 / 10 × 1000 = 4700.0 ohms.
            if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 1000.0d)).length() == 4) {
                resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) ((Double.parseDouble(valueInput.getText().toString()) * 1000.0d) / 100.0d))) / 10.0d * Double.parseDouble(outOhmText.getText().toString())));
            }
            // Five digits keep the whole part: "12.5" KΩ → 12 × 1000 = 12000.0 ohms. Longer inputs
            // leave resultOhmInput as it was, and the last line then reuses that earlier value.
            if (String.valueOf((long) (Double.parseDouble(valueInput.getText().toString()) * 1000.0d)).length() == 5) {
                resultOhmInput.setText(String.valueOf(Double.parseDouble(String.valueOf((long) Double.parseDouble(valueInput.getText().toString()))) * Double.parseDouble(outOhmText.getText().toString())));
            }
        }
        // Shared by whole-number input and by decimals with a unit larger than ohms. The ohm
        // value, truncated to a long, drives the bands watcher. For example, 4560000.0 → "4560000"
        // gives digits 4, 5, 6 with exponent 4 in five/six-band mode.
        bandsValueInput.setText(String.valueOf((long) Double.parseDouble(resultOhmInput.getText().toString())));
    }

    /**
     * Blocks taps on all eleven band views while the colours are driven by a typed value.
     */
    private void disableBandViews() {
        band1View.setEnabled(false);
        band2View.setEnabled(false);
        band3View.setEnabled(false);
        band4View.setEnabled(false);
        band1SideView.setEnabled(false);
        band2SideView.setEnabled(false);
        band3SideView.setEnabled(false);
        band4SideView.setEnabled(false);
        toleranceBandView.setEnabled(false);
        toleranceBandSideView.setEnabled(false);
        tempBandView.setEnabled(false);
    }

    /**
     * Re-enables the same eleven views for the value-by-colour mode.
     */
    private void enableBandViews() {
        band1View.setEnabled(true);
        band2View.setEnabled(true);
        band3View.setEnabled(true);
        band4View.setEnabled(true);
        band1SideView.setEnabled(true);
        band2SideView.setEnabled(true);
        band3SideView.setEnabled(true);
        band4SideView.setEnabled(true);
        toleranceBandView.setEnabled(true);
        toleranceBandSideView.setEnabled(true);
        tempBandView.setEnabled(true);
    }

    /**
     * Rebuilds the ohm value from the digit and exponent fields and writes it to resultOhmInput,
     * whose watcher then updates resultText.
     */
    private void updateResultFromDigits() {
        if (bandCountText.getText().toString().equals("56")) {
            // Five/six bands: (d1·100 + d2·10 + d3) × 10^exp. The default 2, 5, 0 with exponent 0
            // gives "250.00", shown as "250Ω". US symbols force a "." decimal point, which
            // Double.parseDouble in the watcher requires.
            resultOhmInput.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(((Double.parseDouble(digit1Text.getText().toString()) * 100.0d) + (Double.parseDouble(digit2Text.getText().toString()) * 10.0d) + Double.parseDouble(digit3Text.getText().toString())) * Math.pow(10.0d, Double.parseDouble(exponentText.getText().toString()))));
        } else {
            // Three/four bands ignore digit3: (d1·10 + d2) × 10^exp. So 2, 5 with silver (−2)
            // gives 25 × 0.01 = "0.25".
            resultOhmInput.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(((Double.parseDouble(digit1Text.getText().toString()) * 10.0d) + Double.parseDouble(digit2Text.getText().toString())) * Math.pow(10.0d, Double.parseDouble(exponentText.getText().toString()))));
        }
    }

    /**
     * Paints the first digit's colour from the chart the tap cycles use: 0 black, 1 brown, 2 red,
     * 3 orange, 4 yellow, 5 green, 6 blue, 7 purple, 8 grey, 9 white. The band that receives it
     * depends on the length of bandsValueInput, because short values are shifted right behind
     * black leading bands. A digit outside 0–9 paints nothing.
     */
    private void updateBand1Colors() {
        // Five/six bands: three or more digits colour band 1, two digits colour band 2, and one
        // digit colours band 3.
        if (Double.parseDouble(bandCountText.getText().toString()) == 56.0d) {
            if (Double.parseDouble(digit1Text.getText().toString()) == 0.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#000000"));
                    band1SideView.setBackgroundColor(Color.parseColor("#000000"));
                }
                // Two digits: the first digit moves to band 2. For zero, band 1 is cleared to
                // black as well.
                if (bandsValueInput.getText().toString().length() == 2) {
                    band1View.setBackgroundColor(Color.parseColor("#000000"));
                    band1SideView.setBackgroundColor(Color.parseColor("#000000"));
                    band2View.setBackgroundColor(Color.parseColor("#000000"));
                    band2SideView.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {
                    band3View.setBackgroundColor(Color.parseColor("#000000"));
                    band3SideView.setBackgroundColor(Color.parseColor("#000000"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 1.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#795548"));
                    band1SideView.setBackgroundColor(Color.parseColor("#795548"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band2View.setBackgroundColor(Color.parseColor("#795548"));
                    band2SideView.setBackgroundColor(Color.parseColor("#795548"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {
                    band3View.setBackgroundColor(Color.parseColor("#795548"));
                    band3SideView.setBackgroundColor(Color.parseColor("#795548"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 2.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#F44336"));
                    band1SideView.setBackgroundColor(Color.parseColor("#F44336"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#F44336"));
                    band2SideView.setBackgroundColor(Color.parseColor("#F44336"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#F44336"));
                    band3SideView.setBackgroundColor(Color.parseColor("#F44336"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 3.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#FF9800"));
                    band1SideView.setBackgroundColor(Color.parseColor("#FF9800"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#FF9800"));
                    band2SideView.setBackgroundColor(Color.parseColor("#FF9800"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#FF9800"));
                    band3SideView.setBackgroundColor(Color.parseColor("#FF9800"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 4.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    band1SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    band2SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    band3SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 5.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#4CAF50"));
                    band1SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#4CAF50"));
                    band2SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#4CAF50"));
                    band3SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 6.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#2962FF"));
                    band1SideView.setBackgroundColor(Color.parseColor("#2962FF"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#2962FF"));
                    band2SideView.setBackgroundColor(Color.parseColor("#2962FF"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#2962FF"));
                    band3SideView.setBackgroundColor(Color.parseColor("#2962FF"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 7.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#9C27B0"));
                    band1SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#9C27B0"));
                    band2SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#9C27B0"));
                    band3SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 8.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#808080"));
                    band1SideView.setBackgroundColor(Color.parseColor("#808080"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#808080"));
                    band2SideView.setBackgroundColor(Color.parseColor("#808080"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#808080"));
                    band3SideView.setBackgroundColor(Color.parseColor("#808080"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit1Text.getText().toString()) == 9.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band1View.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    band1SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {

                    band2View.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    band2SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (bandsValueInput.getText().toString().length() == 1) {

                    band3View.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    band3SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    return;
                }
                return;
            } else {
                return;
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 0.0d) {
            // Three/four bands: two or more digits colour band 1, and a single digit colours band
            // 2. For zero both halves are painted; for 1 to 9 only the main view of that band is
            // painted.
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#000000"));
                band1SideView.setBackgroundColor(Color.parseColor("#000000"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#000000"));
                band2SideView.setBackgroundColor(Color.parseColor("#000000"));
            }
            return;
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 1.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#795548"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {
                band2View.setBackgroundColor(Color.parseColor("#795548"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 2.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#F44336"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#F44336"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 3.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#FF9800"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#FF9800"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 4.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 5.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#4CAF50"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#4CAF50"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 6.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#2962FF"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#2962FF"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 7.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#9C27B0"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#9C27B0"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 8.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#808080"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#808080"));
            }
        } else if (Double.parseDouble(digit1Text.getText().toString()) == 9.0d) {
            if (bandsValueInput.getText().toString().length() > 1) {
                band1View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            if (bandsValueInput.getText().toString().length() == 1) {

                band2View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Tap handler for the first digit band. It steps the digit 0→1→…→9→0, paints both halves with
     * the new digit's colour, toasts the colour name and recomputes the resistance. A value
     * outside "0" to "9" is not stepped; the resistance is only recomputed from it.
     */
    private void nextDigit1Color() {
        if (digit1Text.getText().toString().equals("0")) {
            showToast("Brown");
            digit1Text.setText("1");
            band1View.setBackgroundColor(Color.parseColor("#795548"));
            band1SideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (digit1Text.getText().toString().equals("1")) {
            showToast("Red");
            digit1Text.setText("2");
            band1View.setBackgroundColor(Color.parseColor("#F44336"));
            band1SideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (digit1Text.getText().toString().equals("2")) {
            showToast("Orange");
            digit1Text.setText("3");
            band1View.setBackgroundColor(Color.parseColor("#FF9800"));
            band1SideView.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (digit1Text.getText().toString().equals("3")) {
            showToast("Yellow");
            digit1Text.setText("4");
            band1View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            band1SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (digit1Text.getText().toString().equals("4")) {
            showToast("Green");
            digit1Text.setText("5");
            band1View.setBackgroundColor(Color.parseColor("#4CAF50"));
            band1SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (digit1Text.getText().toString().equals("5")) {
            showToast("Blue");
            digit1Text.setText("6");
            band1View.setBackgroundColor(Color.parseColor("#2962FF"));
            band1SideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (digit1Text.getText().toString().equals("6")) {
            showToast("Purple");
            digit1Text.setText("7");
            band1View.setBackgroundColor(Color.parseColor("#9C27B0"));
            band1SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (digit1Text.getText().toString().equals("7")) {
            showToast("Grey");
            digit1Text.setText("8");
            band1View.setBackgroundColor(Color.parseColor("#808080"));
            band1SideView.setBackgroundColor(Color.parseColor("#808080"));
        } else if (digit1Text.getText().toString().equals("8")) {
            showToast("White");
            digit1Text.setText("9");
            band1View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            band1SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (digit1Text.getText().toString().equals("9")) {
            showToast("Black");
            digit1Text.setText("0");
            band1View.setBackgroundColor(Color.parseColor("#000000"));
            band1SideView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            updateResultFromDigits();
            return;
        }
        updateResultFromDigits();
    }

    /**
     * Paints the middle digit's colour. In five/six-band mode it belongs to band 2 for three or
     * more digits and to band 3 for two digits, and a one-digit value gets no paint here.
     */
    private void updateBand2Colors() {
        if (Double.parseDouble(bandCountText.getText().toString()) == 56.0d) {
            if (Double.parseDouble(digit2Text.getText().toString()) == 0.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#000000"));
                    band2SideView.setBackgroundColor(Color.parseColor("#000000"));
                }
                // With two digits the first digit sits in band 2, so the second digit's colour
                // goes to band 3.
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#000000"));
                    band3SideView.setBackgroundColor(Color.parseColor("#000000"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 1.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#795548"));
                    band2SideView.setBackgroundColor(Color.parseColor("#795548"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#795548"));
                    band3SideView.setBackgroundColor(Color.parseColor("#795548"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 2.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#F44336"));
                    band2SideView.setBackgroundColor(Color.parseColor("#F44336"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#F44336"));
                    band3SideView.setBackgroundColor(Color.parseColor("#F44336"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 3.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#FF9800"));
                    band2SideView.setBackgroundColor(Color.parseColor("#FF9800"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#FF9800"));
                    band3SideView.setBackgroundColor(Color.parseColor("#FF9800"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 4.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    band2SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    band3SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 5.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#4CAF50"));
                    band2SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#4CAF50"));
                    band3SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 6.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#2962FF"));
                    band2SideView.setBackgroundColor(Color.parseColor("#2962FF"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#2962FF"));
                    band3SideView.setBackgroundColor(Color.parseColor("#2962FF"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 7.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#9C27B0"));
                    band2SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#9C27B0"));
                    band3SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 8.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#808080"));
                    band2SideView.setBackgroundColor(Color.parseColor("#808080"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#808080"));
                    band3SideView.setBackgroundColor(Color.parseColor("#808080"));
                    return;
                }
                return;
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 9.0d) {
                if (bandsValueInput.getText().toString().length() > 2) {
                    band2View.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    band2SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (bandsValueInput.getText().toString().length() == 2) {
                    band3View.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    band3SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    return;
                }
                return;
            } else {
                return;
            }
        } else if (bandsValueInput.getText().toString().length() > 1) {
            // Three/four bands: the second digit is painted only when there are at least two
            // digits, and only on the main band view.
            if (Double.parseDouble(digit2Text.getText().toString()) == 0.0d) {
                band2View.setBackgroundColor(Color.parseColor("#000000"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 1.0d) {
                band2View.setBackgroundColor(Color.parseColor("#795548"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 2.0d) {
                band2View.setBackgroundColor(Color.parseColor("#F44336"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 3.0d) {
                band2View.setBackgroundColor(Color.parseColor("#FF9800"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 4.0d) {
                band2View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 5.0d) {
                band2View.setBackgroundColor(Color.parseColor("#4CAF50"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 6.0d) {
                band2View.setBackgroundColor(Color.parseColor("#2962FF"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 7.0d) {
                band2View.setBackgroundColor(Color.parseColor("#9C27B0"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 8.0d) {
                band2View.setBackgroundColor(Color.parseColor("#808080"));
            } else if (Double.parseDouble(digit2Text.getText().toString()) == 9.0d) {
                band2View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * The same 0–9 cycle as the first band, applied to digit2Text and band 2.
     */
    private void nextDigit2Color() {
        if (digit2Text.getText().toString().equals("0")) {
            showToast("Brown");
            digit2Text.setText("1");
            band2View.setBackgroundColor(Color.parseColor("#795548"));
            band2SideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (digit2Text.getText().toString().equals("1")) {
            showToast("Red");
            digit2Text.setText("2");
            band2View.setBackgroundColor(Color.parseColor("#F44336"));
            band2SideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (digit2Text.getText().toString().equals("2")) {
            showToast("Orange");
            digit2Text.setText("3");
            band2View.setBackgroundColor(Color.parseColor("#FF9800"));
            band2SideView.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (digit2Text.getText().toString().equals("3")) {
            showToast("Yellow");
            digit2Text.setText("4");
            band2View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            band2SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (digit2Text.getText().toString().equals("4")) {
            showToast("Green");
            digit2Text.setText("5");
            band2View.setBackgroundColor(Color.parseColor("#4CAF50"));
            band2SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (digit2Text.getText().toString().equals("5")) {
            showToast("Blue");
            digit2Text.setText("6");
            band2View.setBackgroundColor(Color.parseColor("#2962FF"));
            band2SideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (digit2Text.getText().toString().equals("6")) {
            showToast("Purple");
            digit2Text.setText("7");
            band2View.setBackgroundColor(Color.parseColor("#9C27B0"));
            band2SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (digit2Text.getText().toString().equals("7")) {
            showToast("Grey");
            digit2Text.setText("8");
            band2View.setBackgroundColor(Color.parseColor("#808080"));
            band2SideView.setBackgroundColor(Color.parseColor("#808080"));
        } else if (digit2Text.getText().toString().equals("8")) {
            showToast("White");
            digit2Text.setText("9");
            band2View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            band2SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (digit2Text.getText().toString().equals("9")) {
            showToast("Black");
            digit2Text.setText("0");
            band2View.setBackgroundColor(Color.parseColor("#000000"));
            band2SideView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            updateResultFromDigits();
            return;
        }
        updateResultFromDigits();
    }

    /**
     * Paints the third digit only when bandsValueInput has three or more digits. For shorter
     * values, band 3 already holds a shifted digit from the other two painters.
     */
    private void updateBand3Color() {
        if (bandsValueInput.getText().toString().length() > 2) {
            if (Double.parseDouble(digit3Text.getText().toString()) == 0.0d) {
                band3View.setBackgroundColor(Color.parseColor("#000000"));
                band3SideView.setBackgroundColor(Color.parseColor("#000000"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 1.0d) {
                band3View.setBackgroundColor(Color.parseColor("#795548"));
                band3SideView.setBackgroundColor(Color.parseColor("#795548"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 2.0d) {
                band3View.setBackgroundColor(Color.parseColor("#F44336"));
                band3SideView.setBackgroundColor(Color.parseColor("#F44336"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 3.0d) {
                band3View.setBackgroundColor(Color.parseColor("#FF9800"));
                band3SideView.setBackgroundColor(Color.parseColor("#FF9800"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 4.0d) {
                band3View.setBackgroundColor(Color.parseColor("#FFEB3B"));
                band3SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 5.0d) {
                band3View.setBackgroundColor(Color.parseColor("#4CAF50"));
                band3SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 6.0d) {
                band3View.setBackgroundColor(Color.parseColor("#2962FF"));
                band3SideView.setBackgroundColor(Color.parseColor("#2962FF"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 7.0d) {
                band3View.setBackgroundColor(Color.parseColor("#9C27B0"));
                band3SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 8.0d) {
                band3View.setBackgroundColor(Color.parseColor("#808080"));
                band3SideView.setBackgroundColor(Color.parseColor("#808080"));
            } else if (Double.parseDouble(digit3Text.getText().toString()) == 9.0d) {
                band3View.setBackgroundColor(Color.parseColor("#FFFFFF"));
                band3SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * The same cycle for the third digit. In three/four-band mode the step still happens, but
     * updateResultFromDigits ignores digit3Text.
     */
    private void nextDigit3Color() {
        if (digit3Text.getText().toString().equals("0")) {
            showToast("Brown");
            digit3Text.setText("1");
            band3View.setBackgroundColor(Color.parseColor("#795548"));
            band3SideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (digit3Text.getText().toString().equals("1")) {
            showToast("Red");
            digit3Text.setText("2");
            band3View.setBackgroundColor(Color.parseColor("#F44336"));
            band3SideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (digit3Text.getText().toString().equals("2")) {
            showToast("Orange");
            digit3Text.setText("3");
            band3View.setBackgroundColor(Color.parseColor("#FF9800"));
            band3SideView.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (digit3Text.getText().toString().equals("3")) {
            showToast("Yellow");
            digit3Text.setText("4");
            band3View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            band3SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (digit3Text.getText().toString().equals("4")) {
            showToast("Green");
            digit3Text.setText("5");
            band3View.setBackgroundColor(Color.parseColor("#4CAF50"));
            band3SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (digit3Text.getText().toString().equals("5")) {
            showToast("Blue");
            digit3Text.setText("6");
            band3View.setBackgroundColor(Color.parseColor("#2962FF"));
            band3SideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (digit3Text.getText().toString().equals("6")) {
            showToast("Purple");
            digit3Text.setText("7");
            band3View.setBackgroundColor(Color.parseColor("#9C27B0"));
            band3SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (digit3Text.getText().toString().equals("7")) {
            showToast("Grey");
            digit3Text.setText("8");
            band3View.setBackgroundColor(Color.parseColor("#808080"));
            band3SideView.setBackgroundColor(Color.parseColor("#808080"));
        } else if (digit3Text.getText().toString().equals("8")) {
            showToast("White");
            digit3Text.setText("9");
            band3View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            band3SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (digit3Text.getText().toString().equals("9")) {
            showToast("Black");
            digit3Text.setText("0");
            band3View.setBackgroundColor(Color.parseColor("#000000"));
            band3SideView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            updateResultFromDigits();
            return;
        }
        updateResultFromDigits();
    }

    /**
     * Paints the multiplier band from exponentText. Exponents 0, −1 and −2 are all black: −1 and
     * −2 come from the bands watcher for one- and two-digit values, whose digits are already
     * shifted so that the value reads at ×1. Silver or gold, when wanted, is painted afterwards by
     * computeResult.
     */
    private void updateMultiplierColor() {
        if (Double.parseDouble(exponentText.getText().toString()) == 0.0d || Double.parseDouble(exponentText.getText().toString()) == -1.0d || Double.parseDouble(exponentText.getText().toString()) == -2.0d) {
            band4View.setBackgroundColor(Color.parseColor("#000000"));
            band4SideView.setBackgroundColor(Color.parseColor("#000000"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 1.0d) {
            band4View.setBackgroundColor(Color.parseColor("#795548"));
            band4SideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 2.0d) {
            band4View.setBackgroundColor(Color.parseColor("#F44336"));
            band4SideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 3.0d) {
            band4View.setBackgroundColor(Color.parseColor("#FF9800"));
            band4SideView.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 4.0d) {
            band4View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            band4SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 5.0d) {
            band4View.setBackgroundColor(Color.parseColor("#4CAF50"));
            band4SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 6.0d) {
            band4View.setBackgroundColor(Color.parseColor("#2962FF"));
            band4SideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 7.0d) {
            band4View.setBackgroundColor(Color.parseColor("#9C27B0"));
            band4SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 8.0d) {
            band4View.setBackgroundColor(Color.parseColor("#808080"));
            band4SideView.setBackgroundColor(Color.parseColor("#808080"));
        } else if (Double.parseDouble(exponentText.getText().toString()) == 9.0d) {
            band4View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            band4SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            // Exponents of 10 or more come from values too long for the bands. They clear the
            // result, tolerance and temperature texts and toast after 1 ms. For example, in
            // three/four-band mode a 13-digit value gives 13 − 2 = 11.
            pendingTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resultText.setText("Invalid value");
                            toleranceText.setText("");
                            tempCoefText.setText("");
                            showToast("Invalid value");
                        }
                    });
                }
            };
            timer.schedule(pendingTask, 1L);
        }
    }

    /**
     * Tap handler for the multiplier band. It runs 0 to 9 in the digit colours, then gold (−1,
     * ×0.1), silver (−2, ×0.01) and back to black (0), recomputing the resistance after each step.
     */
    private void nextMultiplierColor() {
        if (exponentText.getText().toString().equals("0")) {
            showToast("Brown");
            exponentText.setText("1");
            band4View.setBackgroundColor(Color.parseColor("#795548"));
            band4SideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (exponentText.getText().toString().equals("1")) {
            showToast("Red");
            exponentText.setText("2");
            band4View.setBackgroundColor(Color.parseColor("#F44336"));
            band4SideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (exponentText.getText().toString().equals("2")) {
            showToast("Orange");
            exponentText.setText("3");
            band4View.setBackgroundColor(Color.parseColor("#FF9800"));
            band4SideView.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (exponentText.getText().toString().equals("3")) {
            showToast("Yellow");
            exponentText.setText("4");
            band4View.setBackgroundColor(Color.parseColor("#FFEB3B"));
            band4SideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (exponentText.getText().toString().equals("4")) {
            showToast("Green");
            exponentText.setText("5");
            band4View.setBackgroundColor(Color.parseColor("#4CAF50"));
            band4SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (exponentText.getText().toString().equals("5")) {
            showToast("Blue");
            exponentText.setText("6");
            band4View.setBackgroundColor(Color.parseColor("#2962FF"));
            band4SideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (exponentText.getText().toString().equals("6")) {
            showToast("Purple");
            exponentText.setText("7");
            band4View.setBackgroundColor(Color.parseColor("#9C27B0"));
            band4SideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (exponentText.getText().toString().equals("7")) {
            showToast("Grey");
            exponentText.setText("8");
            band4View.setBackgroundColor(Color.parseColor("#808080"));
            band4SideView.setBackgroundColor(Color.parseColor("#808080"));
        } else if (exponentText.getText().toString().equals("8")) {
            showToast("White");
            exponentText.setText("9");
            band4View.setBackgroundColor(Color.parseColor("#FFFFFF"));
            band4SideView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (exponentText.getText().toString().equals("9")) {
            // After white, the cycle moves into the negative exponents, gold first.
            showToast("Golden");
            exponentText.setText("-1");
            band4View.setBackgroundColor(Color.parseColor("#DAA520"));
            band4SideView.setBackgroundColor(Color.parseColor("#DAA520"));
        } else if (exponentText.getText().toString().equals("-1")) {
            showToast("Silver");
            exponentText.setText("-2");
            band4View.setBackgroundColor(Color.parseColor("#C0C0C0"));
            band4SideView.setBackgroundColor(Color.parseColor("#C0C0C0"));
        } else if (exponentText.getText().toString().equals("-2")) {
            // After silver, the cycle wraps back to black at exponent 0.
            showToast("Black");
            exponentText.setText("0");
            band4View.setBackgroundColor(Color.parseColor("#000000"));
            band4SideView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            updateResultFromDigits();
            return;
        }
        updateResultFromDigits();
    }

    /**
     * Tap handler for the tolerance band: ±5% gold → ±10% silver → ±1% brown → ±2% red → ±4%
     * yellow → ±0.50% green → ±0.25% blue → ±0.10% purple → ±0.05% grey → back to ±5%. The next
     * step is found from toleranceText, so with the three-band ±20% text no branch matches and a
     * tap changes nothing.
     */
    private void nextToleranceColor() {
        if (toleranceText.getText().toString().equals("\u00b15%")) {
            showToast("Silver");
            toleranceText.setText("\u00b110%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#C0C0C0"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#C0C0C0"));
        } else if (toleranceText.getText().toString().equals("\u00b110%")) {
            showToast("Brown");
            toleranceText.setText("\u00b11%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#795548"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (toleranceText.getText().toString().equals("\u00b11%")) {
            showToast("Red");
            toleranceText.setText("\u00b12%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#F44336"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (toleranceText.getText().toString().equals("\u00b12%")) {
            showToast("Yellow");
            toleranceText.setText("\u00b14%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#FFEB3B"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (toleranceText.getText().toString().equals("\u00b14%")) {
            showToast("Green");
            toleranceText.setText("\u00b10.50%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#4CAF50"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (toleranceText.getText().toString().equals("\u00b10.50%")) {
            showToast("Blue");
            toleranceText.setText("\u00b10.25%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#2962FF"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (toleranceText.getText().toString().equals("\u00b10.25%")) {
            showToast("Purple");
            toleranceText.setText("\u00b10.10%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#9C27B0"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (toleranceText.getText().toString().equals("\u00b10.10%")) {
            showToast("Grey");
            toleranceText.setText("\u00b10.05%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#808080"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#808080"));
        } else if (toleranceText.getText().toString().equals("\u00b10.05%")) {
            // ±0.05% wraps back to ±5% gold, the same pair resetDefaults sets.
            showToast("Golden");
            toleranceText.setText("\u00b15%");
            toleranceBandView.setBackgroundColor(Color.parseColor("#DAA520"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#DAA520"));
        }
    }

    /**
     * Paints the tolerance band from the spinner's current string, using the same colour for each
     * value as the tap cycle. The calculate button calls it.
     */
    private void updateToleranceColor() {
        if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b15%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#DAA520"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#DAA520"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b110%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#C0C0C0"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#C0C0C0"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b11%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#795548"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b12%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#F44336"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b14%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#FFEB3B"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b10.50%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#4CAF50"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b10.25%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#2962FF"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b10.10%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#9C27B0"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (toleranceOptions.get(toleranceSpinner.getSelectedItemPosition()).equals("\u00b10.05%")) {
            toleranceBandView.setBackgroundColor(Color.parseColor("#808080"));
            toleranceBandSideView.setBackgroundColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Restores the default bands 2, 5, 0 with a ×1 multiplier (red, green, black, black), gold ±5%
     * tolerance and purple 5ppm/K. It writes the matching result text directly: "250Ω" for
     * five/six bands and "25Ω" for three or four. resultOhmInput is not touched, so its watcher
     * does not run here.
     */
    private void resetDefaults() {
        digit1Text.setText("2");
        digit2Text.setText("5");
        digit3Text.setText("0");
        exponentText.setText("0");
        tempCoefText.setText("5ppm/K");
        band1View.setBackgroundColor(Color.parseColor("#F44336"));
        band1SideView.setBackgroundColor(Color.parseColor("#F44336"));
        band2View.setBackgroundColor(Color.parseColor("#4CAF50"));
        band2SideView.setBackgroundColor(Color.parseColor("#4CAF50"));
        band3View.setBackgroundColor(Color.parseColor("#000000"));
        band3SideView.setBackgroundColor(Color.parseColor("#000000"));
        band4View.setBackgroundColor(Color.parseColor("#000000"));
        band4SideView.setBackgroundColor(Color.parseColor("#000000"));
        toleranceBandView.setBackgroundColor(Color.parseColor("#DAA520"));
        toleranceBandSideView.setBackgroundColor(Color.parseColor("#DAA520"));
        tempBandView.setBackgroundColor(Color.parseColor("#9C27B0"));
        if (bandCountText.getText().toString().equals("56")) {
            resultText.setText("250\u03A9");
            toleranceText.setText("\u00b15%");
        }
        if (bandCountText.getText().toString().equals("4")) {
            resultText.setText("25\u03A9");
            toleranceText.setText("\u00b15%");
        }
        // Three bands have no tolerance band, so the default shown is ±20%.
        if (bandCountText.getText().toString().equals("3")) {
            resultText.setText("25\u03A9");
            toleranceText.setText("\u00b120%");
        }
    }

    /**
     * Creates each spinner's adapter over its list and then adds the items to that same list. The
     * adapters see the items through the shared list, and onStart calls notifyDataSetChanged so
     * the spinners redraw.
     */
    private void populateSpinners() {
        bandCountSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, bandOptions));
        // The first entry of each list is the spinner's initial choice: four bands, Ω, ±5% and
        // 5ppm/K.
        bandOptions.add("Four bands");
        bandOptions.add("Three bands");
        bandOptions.add("Five bands");
        bandOptions.add("Six bands");
        unitSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, unitOptions));
        unitOptions.add("\u03A9");
        unitOptions.add("K\u03A9");
        unitOptions.add("M\u03A9");
        unitOptions.add("G\u03A9");
        toleranceSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, toleranceOptions));
        // Same order as the tolerance tap cycle, starting from its default of ±5%.
        toleranceOptions.add("\u00b15%");
        toleranceOptions.add("\u00b110%");
        toleranceOptions.add("\u00b11%");
        toleranceOptions.add("\u00b12%");
        toleranceOptions.add("\u00b14%");
        toleranceOptions.add("\u00b10.50%");
        toleranceOptions.add("\u00b10.25%");
        toleranceOptions.add("\u00b10.10%");
        toleranceOptions.add("\u00b10.05%");
        tempSpinner.setAdapter(new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, tempOptions));
        // Same order as the temperature tap cycle starting at 5ppm/K, with 1ppm/K last, matching
        // the cycle's wrap-around.
        tempOptions.add("5ppm/K");
        tempOptions.add("10ppm/K");
        tempOptions.add("15ppm/K");
        tempOptions.add("20ppm/K");
        tempOptions.add("25ppm/K");
        tempOptions.add("50ppm/K");
        tempOptions.add("100ppm/K");
        tempOptions.add("250ppm/K");
        tempOptions.add("1ppm/K");
    }

    /**
     * Colours the temperature band from the spinner's current string with the same mapping as the
     * tap cycle, for example 50ppm/K red and 1ppm/K grey. A string matching no branch leaves the
     * band as it was.
     */
    private void updateTempColor() {
        if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("5ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#9C27B0"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("10ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#2962FF"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("15ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#FF9800"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("20ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#4CAF50"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("25ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#FFEB3B"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("50ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("100ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#795548"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("250ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#000000"));
        } else if (tempOptions.get(tempSpinner.getSelectedItemPosition()).equals("1ppm/K")) {
            tempBandView.setBackgroundColor(Color.parseColor("#808080"));
        }
    }

    /**
     * Short toast on the application context, used for colour names during tap cycles and for
     * input messages.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

}
