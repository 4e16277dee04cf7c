/*
 * Turns a resistor code typed into the field into an ohm count and prints it with a unit suffix,
 * and also runs a banner ad and an interstitial ad. Each edit goes to the TextWatcher, which
 * copies the first one to four characters into hidden TextViews. Short tasks on one shared Timer
 * then fill resultView with the ohm count and checkedView with the value used when the checkbox is
 * ticked. The calculate button and the checkbox listener read those views later and choose the
 * suffix by the size of the value, so the watcher's tasks must finish before either handler runs.
 * The Timer is built with the activity, used for every delayed step and cancelled in onDestroy.
 */
package com.ali.subhan.electricallab;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Converts an SMD resistor code typed into valueInput into an ohm value and shows it with a unit
 * suffix. The hidden TextViews hold the input's first one to four characters, and the later
 * steps read those snapshots.
 */
public class SmdResistorActivity extends AppCompatActivity {

    private EditText valueInput;
    /**
     * text9View, text99View, text999View and text9999View hold copies of the input at one to four
     * characters. The four unit views are never shown and only lend their text as suffixes.
     * resultView holds the plain ohm count as a whole number, and checkedView holds the
     * ticked-mode value or the marker "Invalid  " with two trailing spaces.
     */
    private TextView showResultView,ohmView, kOhmView, mOhmView, gOhmView, checkedView, resultView, text9View,
            text99View, text999View,text9999View;

    /**
     * One Timer thread runs every delayed task on this screen; once it is cancelled in onDestroy,
     * nothing more can be scheduled on it.
     */
    private Timer timer = new Timer();

    private CheckBox checkBox;
    private Button calculateButton;
    private LinearLayout resultLayout;
    /**
     * Keeps only the most recent task. A TimerTask can be scheduled only once, so every schedule
     * call below first builds a new one.
     */
    private TimerTask scheduledTask;

    private InterstitialAd interstitialAd;

    private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only when one has already loaded, and finish runs either way, so leaving
        // the screen never waits for an ad.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread, which would otherwise outlive the screen.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smd_resistor);

        AudienceNetworkAds.initialize(this);
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_smd);
        adContainer.addView(adView);
        adView.loadAd();

        // The listener asks for a new ad after a load error and after each dismissal, so a later
        // back press can find a loaded ad.
        interstitialAd =
                new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }
        });

        // The first interstitial request waits one second on the Timer thread and is then posted
        // back to the UI thread by runOnUiThread.
        scheduledTask = new TimerTask() {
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
        timer.schedule(scheduledTask, 1000);

        resultLayout = findViewById(R.id.linear6);
        valueInput = findViewById(R.id.edittext1);
        checkBox = findViewById(R.id.checkbox1);
        calculateButton = findViewById(R.id.calculate);
        showResultView = findViewById(R.id.show_result);
        ohmView = findViewById(R.id.ohm);
        kOhmView = findViewById(R.id.k_ohm);
        mOhmView = findViewById(R.id.m_ohm);
        gOhmView = findViewById(R.id.g_ohm);
        resultView = findViewById(R.id.result);
        text999View = findViewById(R.id.text_999);
        text9999View = findViewById(R.id.text_9999);
        text9View = findViewById(R.id.text_9);
        text99View = findViewById(R.id.text_99);
        checkedView = findViewById(R.id.checked);
        // Everything except the input, checkbox, button and result text starts hidden; the hidden
        // TextViews serve as storage between the listeners, not as display.
        resultLayout.setVisibility(View.INVISIBLE);
        ohmView.setVisibility(View.GONE);
        kOhmView.setVisibility(View.GONE);
        mOhmView.setVisibility(View.GONE);
        gOhmView.setVisibility(View.GONE);
        text9View.setVisibility(View.GONE);
        text99View.setVisibility(View.GONE);
        text999View.setVisibility(View.GONE);
        text9999View.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: empty input, an "Invalid Value" already showing, ticked
                // mode, then the ohm ranges. For example, resultView "4700" fails < 1000, passes
                // 999 < x < 1000000, and shows 4.7 followed by kOhmView's text.
                if (valueInput.getText().toString().equals("")) {
                    showToast("Enter Value");
                } else if (showResultView.getText().toString().equals("Invalid Value")) {
                    showToast("Enter Correct Value:");
                } else if (checkBox.isChecked()) {
                    // Ticked mode shows checkedView's number followed by mOhmView's text; for
                    // input "47" the two-character step has set checkedView to 470.
                    showResultView.setText(checkedView.getText().toString().concat(mOhmView.getText().toString()));
                } else if (Double.parseDouble(resultView.getText().toString()) < 1000) {
                    showResultView.setText(resultView.getText().toString());
                    showResultView.setText(showResultView.getText().toString().concat(ohmView.getText().toString()));
                } else if (999 < Double.parseDouble(resultView.getText().toString()) && Double.parseDouble(resultView.getText().toString()) < 1000000) {
                    // The pattern 0.## drops trailing zeros and keeps at most two decimals, so
                    // 1500 shows as 1.5 and 1234 as 1.23.
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    showResultView.setText(decimalFormat.format(Double.parseDouble(resultView.getText().toString()) / 1000.0));
                    showResultView.setText(showResultView.getText().toString().concat(kOhmView.getText().toString()));
                } else if (999999 >= Double.parseDouble(resultView.getText().toString()) || Double.parseDouble(resultView.getText().toString()) >= 1000000000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    showResultView.setText(decimalFormat.format(Double.parseDouble(resultView.getText().toString()) / 1000000000));
                    showResultView.setText(showResultView.getText().toString().concat(gOhmView.getText().toString()));
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    showResultView.setText(decimalFormat.format(Double.parseDouble(resultView.getText().toString()) / 1000000.0));
                    showResultView.setText(showResultView.getText().toString().concat(mOhmView.getText().toString()));
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clearing an "Invalid Value" resets the colours and the marker, then recomputes
                // resultView at once from the three-character and full snapshots. This lets the
                // unticked branches below show a number right away. For example, "4701" gives 470
                // × 10^1 = 4700.
                if (showResultView.getText().toString().equals("Invalid Value")) {
                    showResultView.setText("");
                    valueInput.setTextColor(Color.BLACK);
                    showResultView.setTextColor(Color.BLACK);
                    checkedView.setText("Invalid  ");
                    text9999View.setText(valueInput.getText().toString());
                    resultView.setText(String.valueOf((long) (Double.parseDouble(text999View.getText().toString()) * Math.pow(10, Double.parseDouble(text9999View.getText().toString()) - Double.parseDouble(text999View.getText().toString()) * 10))));
                }
                if (valueInput.getText().toString().equals("")) {
                    showToast("Enter Value");
                } else if (checkBox.isChecked()) {
                    showResultView.setText(checkedView.getText().toString().concat(mOhmView.getText().toString()));
                    if (checkedView.getText().toString().equals("Invalid  ")) {
                        showResultView.setText("Invalid Value");
                        valueInput.setTextColor(Color.RED);
                        showResultView.setTextColor(Color.RED);
                    }
                } else if (Double.parseDouble(resultView.getText().toString()) < 1000) {
                    showResultView.setText(resultView.getText().toString());
                    showResultView.setText(showResultView.getText().toString().concat(ohmView.getText().toString()));
                } else if (999 < Double.parseDouble(resultView.getText().toString()) && Double.parseDouble(resultView.getText().toString()) < 1000000) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    showResultView.setText(decimalFormat.format(Double.parseDouble(resultView.getText().toString()) / 1000.0));
                    showResultView.setText(showResultView.getText().toString().concat(kOhmView.getText().toString()));
                } else if (!(999999 >= Double.parseDouble(resultView.getText().toString())) && !(Double.parseDouble(resultView.getText().toString()) >= 1000000000)) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    showResultView.setText(decimalFormat.format(Double.parseDouble(resultView.getText().toString()) / 1000000.0));
                    showResultView.setText(showResultView.getText().toString().concat(mOhmView.getText().toString()));
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    showResultView.setText(decimalFormat.format(Double.parseDouble(resultView.getText().toString()) / 1000000000));
                    showResultView.setText(showResultView.getText().toString().concat(gOhmView.getText().toString()));
                }
            }
        });
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the field sets every snapshot to "0" so later parses still read a
                // number, and stores the marker so ticked mode rejects the empty code.
                if (valueInput.getText().toString().equals("")) {
                    text9View.setText("0");
                    text99View.setText("0");
                    text999View.setText("0");
                    text9999View.setText("0");
                    resultView.setText("0");
                    checkedView.setText("Invalid  ");
                    showResultView.setText("");
                } else if (charSequence.toString().length() == 1) {
                    text9View.setText(valueInput.getText().toString());
                    resultView.setText(valueInput.getText().toString());
                    valueInput.setTextColor(Color.BLACK);
                    showResultView.setTextColor(Color.BLACK);
                    showResultView.setText("");
                    scheduledTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkedView.setText(String.valueOf((long) (Double.parseDouble(text9View.getText().toString()) * 100)));
                                }
                            });
                        }
                    };
                    // The update runs from the Timer thread and is posted back to the UI thread,
                    // so checkedView changes only after this callback has returned.
                    timer.schedule(scheduledTask, 10);
                } else if (charSequence.toString().length() == 2) {
                    text99View.setText(valueInput.getText().toString());
                    resultView.setText(valueInput.getText().toString());
                    showResultView.setText("");
                    scheduledTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkedView.setText(String.valueOf((long) (Double.parseDouble(text99View.getText().toString()) * 10)));
                                }
                            });
                        }
                    };
                    timer.schedule(scheduledTask, 10);
                } else if (charSequence.toString().length() == 3) {
                    // Snapshots are taken from the input itself, since a pasted or edited code
                    // skips the shorter steps.
                    text99View.setText(valueInput.getText().toString().substring(0, 2));
                    text999View.setText(valueInput.getText().toString());
                    showResultView.setText("");
                    valueInput.setTextColor(Color.BLACK);
                    showResultView.setTextColor(Color.BLACK);
                    // first two digits times ten to the power of the last digit
                    scheduledTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The exponent is the three-digit number minus ten times its
                                    // first two digits, which is the last digit. For "472" this
                                    // gives 472 − 470 = 2, so 47 × 100 = 4700; the long cast drops
                                    // any fraction from Math.pow.
                                    resultView.setText(String.valueOf((long) (Double.parseDouble(text99View.getText().toString()) * Math.pow(10, Double.parseDouble(text999View.getText().toString()) - Double.parseDouble(text99View.getText().toString()) * 10))));
                                }
                            });
                        }
                    };
                    timer.schedule(scheduledTask, 10);
                    // Both tasks use the same 10 ms delay on the one Timer thread. In ticked mode
                    // a three-character code is read without scaling, so "472" stays 472.
                    scheduledTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    checkedView.setText(String.valueOf((long) (Double.parseDouble(text999View.getText().toString()) * 1)));
                                }
                            });
                        }
                    };
                    timer.schedule(scheduledTask, 10);
                } else if (charSequence.toString().length() == 4) {
                    // text999View is refreshed from the input because the exponent below subtracts
                    // ten times it from the full four-character number.
                    text999View.setText(valueInput.getText().toString().substring(0, 3));
                    // Ticked mode has no four-character reading, so the code is flagged at once.
                    // resultView is still filled synchronously so that unticking the box can show
                    // the value without another edit.
                    if (checkBox.isChecked()) {
                        text9999View.setText(valueInput.getText().toString());
                        showResultView.setText("Invalid Value");
                        valueInput.setTextColor(Color.RED);
                        showResultView.setTextColor(Color.RED);
                        showToast("Enter Correct Value:");
                        resultView.setText(String.valueOf((long) (Double.parseDouble(text999View.getText().toString()) * Math.pow(10, Double.parseDouble(text9999View.getText().toString()) - Double.parseDouble(text999View.getText().toString()) * 10))));
                    } else {
                        text9999View.setText(valueInput.getText().toString());
                        showResultView.setText("");
                        // When the box is unticked, the marker is still stored so that ticking it
                        // later reports this code as invalid.
                        checkedView.setText("Invalid  ");
                        valueInput.setTextColor(Color.BLACK);
                        showResultView.setTextColor(Color.BLACK);
                        // first three digits times ten to the power of the last digit
                        scheduledTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Example: input "4701" with text999 "470" gives 470 ×
                                        // 10^(4701 − 4700) = 4700.
                                        resultView.setText(String.valueOf((long) (Double.parseDouble(text999View.getText().toString()) * Math.pow(10, Double.parseDouble(text9999View.getText().toString()) - Double.parseDouble(text999View.getText().toString()) * 10))));
                                    }
                                });
                            }
                        };
                        // As in the shorter steps, the result is written on the UI thread after
                        // the 10 ms delay, so a calculate press made before then reads the
                        // previous resultView.
                        timer.schedule(scheduledTask, 10);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
