/*
 * Turns a wire gauge into diameter and cross-section area. A main layout offers AWG and SWG
 * labels; each label swaps panel visibility to show its calculator, and the back key first returns
 * to the main layout and then closes the screen. onCreate binds every view, fills both gauge lists
 * behind a placeholder, sets the main layout and registers all listeners. The calculate handlers
 * write the three shared result views, while the text watchers and clear buttons empty them. A
 * single Timer runs delayed work, namely the first interstitial load and the back-press restore,
 * and hands it to the UI thread; the interstitial is reloaded after each dismissal or error and
 * shown, if loaded, when back exits.
 */
package com.ali.subhan.electricallab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Converts an AWG or SWG gauge number into diameter in millimetres and inches and cross-section
 * area in mm². Both calculators write to the same three result views. navigationLevel decides
 * which layout the back key and the two navigation labels act on.
 */
public class WirecalculateActivity extends AppCompatActivity {
	
	/**
	 * Shared by the one-second interstitial load in onCreate and the back-press restore. Its tasks
	 * run on the timer's own thread, so each one passes its view work to runOnUiThread.
	 */
	private Timer timer = new Timer();

	/**
	 * Used as a counter with three meaningful values: 0 while a calculator is shown, 1 on the main
	 * layout (set in onCreate), and 2 once back is pressed from the main layout, which finishes
	 * the activity.
	 */
	private double navigationLevel=0.0d;

	/**
	 * Created in onCreate and first loaded by the timer task. Its listener reloads it after each
	 * dismissal or error.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Eleven layout sections whose visibility sets make up the three screens: main, AWG calculator
	 * and SWG calculator. The main set is written identically in onCreate and in the back-press
	 * restore, so a change to one must be copied to the other.
	 */
	private LinearLayout panel1;
	private LinearLayout panel2;
	private LinearLayout panel3;
	private LinearLayout panel4;
	private LinearLayout panel5;
	private LinearLayout panel6;
	private LinearLayout panel7;
	private LinearLayout panel8;
	private LinearLayout panel9;
	private LinearLayout panel10;
	private LinearLayout panel11;

	/**
	 * Result views shared by both calculators. The AWG handler reads mmDiameter back to derive
	 * inches and area, and the SWG handler reads inchResult back to derive millimetres and area.
	 */
	private TextView mmDiameter;
	private TextView mmArea;
	private TextView inchResult;
	private TextView awgLabel;
	private TextView swgLabel;

	private Spinner awgSpinner;

	private EditText awgInput;

	private Button awgClearButton;
	private Button awgCalculateButton;
	private Button exitButton;
	private Button swgClearButton;
	private Button swgCalculateButton;
	private Spinner swgSpinner;
	private EditText swgInput;
	/**
	 * Holds whichever task was scheduled last: onCreate stores the ad-load task here, and each
	 * back press from a calculator overwrites it.
	 */
	private TimerTask backPressTask;

	/**
	 * Index 0 is the placeholder, so spinner positions line up with these lists. The other entries
	 * are the exact strings the calculate handlers compare against.
	 */
	private ArrayList<String> awgGaugeList = new ArrayList<String>();
	private ArrayList<String> swgGaugeList = new ArrayList<String>();

	@Override
	public void onBackPressed() {
		// The increment comes before the checks, so a press from a calculator (0) lands on 1 and a
		// press from the main layout (1) lands on 2.
		navigationLevel+=1;

		// Exit path: the ad is shown only if it has already loaded, and finish() is called either
		// way. Level 2 fails the check below, so no restore is scheduled.
		if (navigationLevel==2)
		{
			if (interstitialAd.isAdLoaded()){
				interstitialAd.show();
			}
			finish();
		}

		// A press from a calculator layout (level 0 → 1) restores the main layout and clears every
		// input and result, so the next press exits.
		if (navigationLevel==1) 
		{
            // The restore runs from the timer 10 ms later, not inline. The view changes still go
            // through runOnUiThread, because Android views may only be changed on the UI thread.
            backPressTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            panel1.setVisibility(View.VISIBLE);
                            panel2.setVisibility(View.VISIBLE);
                            panel3.setVisibility(View.GONE);
                            panel4.setVisibility(View.GONE);
                            panel5.setVisibility(View.VISIBLE);
                            panel6.setVisibility(View.GONE);
                            panel7.setVisibility(View.GONE);
                            panel8.setVisibility(View.GONE);
                            panel9.setVisibility(View.GONE);
                            panel10.setVisibility(View.GONE);
                            panel11.setVisibility(View.GONE);
                            exitButton.setVisibility(View.VISIBLE);
                            awgCalculateButton.setVisibility(View.GONE);
                            awgClearButton.setVisibility(View.GONE);
                            // Clearing the inputs also fires their text watchers, which empty the
                            // results as well.
                            awgInput.setText("");
                            swgInput.setText("");
                            mmDiameter.setText("");
                            mmArea.setText("");
                            inchResult.setText("");
                            showToast("Press back button again to exit");
                        }
                    });
                }
            };
            timer.schedule(backPressTask, 10);
		}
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
		setContentView(R.layout.activity_wirecalculate);
		// The SDK is initialized before the banner and interstitial objects are created and
		// loaded.
		AudienceNetworkAds.initialize(this);
		// The banner is added to banner_container and loaded at once, unlike the interstitial,
		// whose first load waits for the timer.
		AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();


		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

		// Reloading on dismissal and on error keeps an ad loading for the next exit. The other
		// callbacks do nothing.
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) { }

			@Override
			public void onInterstitialDismissed(Ad ad) { interstitialAd.loadAd();}

			@Override
			public void onError(Ad ad, AdError adError) { interstitialAd.loadAd(); }

			@Override
			public void onAdLoaded(Ad ad) { }

			@Override
			public void onAdClicked(Ad ad) {}

			@Override
			public void onLoggingImpression(Ad ad) { }
		});


        // The interstitial's first load is delayed one second through the shared timer and run on
        // the UI thread.
        backPressTask = new TimerTask() { @Override public void run() { runOnUiThread(new Runnable() { public void run() 
			{
				interstitialAd.loadAd();
		}});}};
		
		timer.schedule(backPressTask, 1000); 
		
		panel1 = findViewById(R.id.linear1);
		panel2 = findViewById(R.id.linear2);
		panel3 = findViewById(R.id.linear3);
		panel4 = findViewById(R.id.linear4);
		panel5 = findViewById(R.id.linear5);
		panel6 = findViewById(R.id.linear6);
		panel7 = findViewById(R.id.linear7);
		panel8 = findViewById(R.id.linear8);
		panel9 = findViewById(R.id.linear9);
		panel10 = findViewById(R.id.linear10);
		panel11 = findViewById(R.id.linear11);

		awgLabel = findViewById(R.id.textview1);
		swgLabel = findViewById(R.id.textview2);

		awgSpinner = findViewById(R.id.spinner1);
		awgInput = findViewById(R.id.edittext1);
		awgClearButton = findViewById(R.id.button2);
		awgCalculateButton = findViewById(R.id.awg1calculate);
		exitButton = findViewById(R.id.button5);
		swgSpinner = findViewById(R.id.spinner2);
		swgInput = findViewById(R.id.edittext2);
		swgClearButton = findViewById(R.id.button4);
		swgCalculateButton = findViewById(R.id.swg1calculate);


		mmDiameter = findViewById(R.id.mm);
		mmArea = findViewById(R.id.mm2);
		inchResult = findViewById(R.id.inch);


		// The placeholder is added before populateGaugeLists, so it sits at index 0 of each list.
		awgGaugeList.add("..Select gauge..");
		swgGaugeList.add("..Select gauge..");

		populateGaugeLists();

		// Both spinners use spinner_itom rows backed directly by the gauge lists.
		awgSpinner.setAdapter(new ArrayAdapter<String>(WirecalculateActivity.this, R.layout.spinner_itom, awgGaugeList));

		swgSpinner.setAdapter(new ArrayAdapter<String>(WirecalculateActivity.this, R.layout.spinner_itom, swgGaugeList));

		// Start on the main layout, using the same visibility set that the back-press restore
		// writes.
		panel1.setVisibility(View.VISIBLE);
		panel2.setVisibility(View.VISIBLE);
		panel3.setVisibility(View.GONE);
		panel4.setVisibility(View.GONE);
		panel5.setVisibility(View.VISIBLE);
		panel6.setVisibility(View.GONE);
		panel7.setVisibility(View.GONE);
		panel8.setVisibility(View.GONE);
		panel9.setVisibility(View.GONE);
		panel10.setVisibility(View.GONE);
		panel11.setVisibility(View.GONE);
		exitButton.setVisibility(View.VISIBLE);
		awgCalculateButton.setVisibility(View.GONE);
		awgClearButton.setVisibility(View.GONE);

		// Level 1 marks the main layout. The navigation labels only act at this value.
		navigationLevel+=1;


		// Tapping the input gives the spinner a new adapter over the same list.
		awgInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				awgSpinner.setAdapter(new ArrayAdapter<String>(WirecalculateActivity.this, R.layout.spinner_itom, awgGaugeList));
			}
		});
		swgInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				swgSpinner.setAdapter(new ArrayAdapter<String>(WirecalculateActivity.this, R.layout.spinner_itom, swgGaugeList));
			}
		});

		awgCalculateButton.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Empty text and a lone dot are rejected first. The three multi-zero gauges
					// are matched as text; any other text must parse as a number for the formula
					// branch.
					if (awgInput.getText().toString().equals("") || awgInput.getText().toString().equals("."))
					{
						showToast("Enter wire gauge no.#");
					}
					else
					{
						// "0000", "000" and "00" all parse to 0, the same as gauge 0, so they are
						// matched as text before the formula and given fixed diameters. Gauge "0"
						// itself goes through the formula: 0.127 × 92^(36/39) = 8.2515 mm.
						if (awgInput.getText().toString().equals("0000")) 
						{
							mmDiameter.setText("11.6840");
							// Inches and area are computed from the displayed diameter text, so
							// they use the value already rounded to 4 decimals, and area = π·d²/4.
							// Example: 11.6840 mm → 0.460 in and 107.2193 mm².
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())/25.4));
							mmArea.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())*Double.parseDouble(mmDiameter.getText().toString())*(Math.PI/4)));
						}
						else if (awgInput.getText().toString().equals("000")) 
						{
							mmDiameter.setText("10.4049");
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())/25.4));
							mmArea.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())*Double.parseDouble(mmDiameter.getText().toString())*(Math.PI/4)));
						}
						else if (awgInput.getText().toString().equals("00"))
						{
							mmDiameter.setText("9.2658");
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())/25.4));
							mmArea.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())*Double.parseDouble(mmDiameter.getText().toString())*(Math.PI/4)));
						}
						else 
						{
							// AWG diameter in mm: 0.127 * 92^((36 - n) / 39)
							mmDiameter.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(Math.pow(92 , (36-Double.parseDouble(awgInput.getText().toString()))/39)*0.127));
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())/25.4));
							mmArea.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())*Double.parseDouble(mmDiameter.getText().toString())*(Math.PI/4)));
						}
					}
				}
			});
		awgClearButton.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Emptying the input also fires its text watcher, which clears the results
					// too.
					awgInput.setText("");
					mmDiameter.setText("");
					mmArea.setText("");
					inchResult.setText("");
				}});
				
		swgCalculateButton.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Empty input or a lone dot shows a toast and clears the inch result, which also
					// skips the mm conversion below.
					if  (!swgInput.getText().toString().equals("") && !swgInput.getText().toString().equals("."))
					{
						// Multi-zero gauges are accepted in both the "n/0" and the repeated-zero
						// spelling and matched as text. These checks must come before the
						// parseDouble branches: "7/0" is not a number, and the zero strings would
						// all parse to 0.
						if  (swgInput.getText().toString().equals("7/0")||swgInput.getText().toString().equals("0000000"))
						{
							inchResult.setText("0.500");
						}
						else if  (swgInput.getText().toString().equals("6/0")||swgInput.getText().toString().equals("000000"))
						{
							inchResult.setText("0.464");
						}
						else if  (swgInput.getText().toString().equals("5/0")||swgInput.getText().toString().equals("00000"))
						{
							inchResult.setText("0.432");
						}
						else if  (swgInput.getText().toString().equals("4/0")||swgInput.getText().toString().equals("0000"))
						{
							inchResult.setText("0.400");
						}
						else if  (swgInput.getText().toString().equals("3/0")||swgInput.getText().toString().equals("000"))
						{
							inchResult.setText("0.372");
						}
						else if  (swgInput.getText().toString().equals("2/0")||swgInput.getText().toString().equals("00"))
						{
							inchResult.setText("0.348");
						}
						else if  (swgInput.getText().toString().equals("0"))
						{
							inchResult.setText("0.324");
						}
						// SWG diameter in inches, linear within each gauge range
						else if (Double.parseDouble(swgInput.getText().toString())>0 && Double.parseDouble(swgInput.getText().toString())<4)
						{
							// Each range starts from the previous range's end value. Neighbouring
							// conditions overlap at their bounds, and the first matching branch
							// wins. So 3 takes this branch (0.324 − 3 × 0.024 = 0.252), and 4
							// takes the next (0.252 − 1 × 0.020 = 0.232).
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.324-Double.parseDouble(swgInput.getText().toString())*0.024));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>3 && Double.parseDouble(swgInput.getText().toString())<7)
						{
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.252-(Double.parseDouble(swgInput.getText().toString())-3)*0.020));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>6 && Double.parseDouble(swgInput.getText().toString())<11)
						{
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.192-(Double.parseDouble(swgInput.getText().toString())-6)*0.016));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>10 && Double.parseDouble(swgInput.getText().toString())<15)
						{
							// Example: gauge 12 gives 0.128 − 2 × 0.012 = 0.104 in.
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.128-(Double.parseDouble(swgInput.getText().toString())-10)*0.012));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>14 && Double.parseDouble(swgInput.getText().toString())<20)
						{
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.08-(Double.parseDouble(swgInput.getText().toString())-14)*0.008));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>19 && Double.parseDouble(swgInput.getText().toString())<24)
						{
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.04-(Double.parseDouble(swgInput.getText().toString())-19)*0.004));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>23 && Double.parseDouble(swgInput.getText().toString())<27)
						{
							inchResult.setText(new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.024-(Double.parseDouble(swgInput.getText().toString())-23)*0.002));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>26 && Double.parseDouble(swgInput.getText().toString())<29)
						{
							// From gauge 27 on, the pattern keeps four decimals because the steps
							// are below a thousandth. Gauge 27 gives 0.018 − 0.0016 = 0.0164 in.
							inchResult.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.018-(Double.parseDouble(swgInput.getText().toString())-26)*0.0016));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>28 && Double.parseDouble(swgInput.getText().toString())<31)
						{
							inchResult.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.0148-(Double.parseDouble(swgInput.getText().toString())-28)*0.0012));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>30 && Double.parseDouble(swgInput.getText().toString())<40)
						{
							inchResult.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.0124-(Double.parseDouble(swgInput.getText().toString())-30)*0.0008));
						}
						else if (Double.parseDouble(swgInput.getText().toString())>39 && Double.parseDouble(swgInput.getText().toString())<50)
						{
							// This last linear range ends at 0.0052 − 10 × 0.0004 = 0.0012 in for
							// gauge 49. Gauge 50 gets the fixed value below.
							inchResult.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(0.0052-(Double.parseDouble(swgInput.getText().toString())-39)*0.0004));
						}
						else if (swgInput.getText().toString().equals("50"))
						{
							// Only the exact text "50" reaches this value. Other spellings of 50,
							// values above it and negative values fall through to the error
							// branch.
							inchResult.setText("0.0010");
						}
						else
						{
							showToast("Enter SWG# "+'\u2264'+" 50");
							inchResult.setText("");
						}
					}
					else
					{
						showToast("Enter wire gauge no.#");
						inchResult.setText("");
					}
					// Runs after either branch. The mm results derive from the displayed inch
					// text, so its rounding carries through. Example: 0.104 in × 25.4 = 2.6416 mm,
					// area 5.4805 mm².
					if (!(inchResult.getText().toString().equals("")))
					{
						// The pattern 0.000# prints three decimals, plus a fourth only when it is
						// non-zero. For example, 0.500 in becomes 12.7 and prints as "12.700".
						mmDiameter.setText(new DecimalFormat("0.000#", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(inchResult.getText().toString())*25.4));
						mmArea.setText(new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(mmDiameter.getText().toString())*Double.parseDouble(mmDiameter.getText().toString())*(Math.PI/4)));
					}
				}		
			});
		swgClearButton.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					swgInput.setText("");
					mmDiameter.setText("");
					mmArea.setText("");
					inchResult.setText("");
				}
			});

		// Exits directly, without showing the interstitial or changing navigationLevel.
		exitButton.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					finish();
				}	
			});
		awgLabel.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Switching only happens from the main layout (level 1). Dropping the level to
					// 0 makes the next back press return to the main layout instead of exiting.
					if (navigationLevel==1) 
					{
						panel2.setVisibility(View.GONE);
						panel3.setVisibility(View.VISIBLE);
						panel4.setVisibility(View.VISIBLE);
						panel5.setVisibility(View.VISIBLE);
						panel6.setVisibility(View.GONE);
						panel7.setVisibility(View.GONE);
						panel8.setVisibility(View.GONE);
						panel9.setVisibility(View.VISIBLE);
						panel10.setVisibility(View.VISIBLE);
						panel11.setVisibility(View.VISIBLE);
						exitButton.setVisibility(View.GONE);
						awgCalculateButton.setVisibility(View.VISIBLE);
						awgClearButton.setVisibility(View.VISIBLE);
						awgSpinner.setVisibility(View.VISIBLE);
						navigationLevel-=1;
					}

				}
			});
		swgLabel.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					// Same rule as the AWG label: only from the main layout, and the level
					// drops to 0.
					if (navigationLevel==1) 
					{
						panel1.setVisibility(View.GONE);
						panel3.setVisibility(View.GONE);
						panel4.setVisibility(View.GONE);
						panel5.setVisibility(View.GONE);
						panel6.setVisibility(View.VISIBLE);
						panel7.setVisibility(View.VISIBLE);
						panel8.setVisibility(View.VISIBLE);
						panel9.setVisibility(View.VISIBLE);
						panel10.setVisibility(View.VISIBLE);
						panel11.setVisibility(View.VISIBLE);
						navigationLevel-=1;
					}

				}
			});
		awgInput.addTextChangedListener(new TextWatcher() 
			{ 
				public void afterTextChanged(Editable s) {}
				public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void  onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Keeps the cursor at the end of the text, including after a spinner pick
					// replaces it. Any edit empties all three shared results, so none of them
					// describes a previous input.
					awgInput.setSelection(awgInput.getText().length());
					mmDiameter.setText("");
					mmArea.setText("");
					inchResult.setText("");
				}
			});
		swgInput.addTextChangedListener(new TextWatcher() 
			{ 
				public void afterTextChanged(Editable s) {}
				public void  beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void  onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Same as the AWG watcher: an edit to either input clears the results that
					// both calculators share.
					swgInput.setSelection(swgInput.getText().length());
					mmDiameter.setText("");
					mmArea.setText("");
					inchResult.setText("");
				}
			});
		awgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
				public void onItemSelected(AdapterView parent, View view, int position, long id) 
				{
					// position indexes the list directly because the adapter is built from this
					// same list, placeholder included.
					String data = awgGaugeList.get(position);

					// Picking the placeholder empties the input. Any other pick copies the gauge
					// text into the input, and the text watcher then clears the results.
					if ("..Select gauge..".equals(data)) 
					{
						awgInput.setText("");
					} 
					else 
					{
						awgInput.setText(awgGaugeList.get(position));
					}
				}

				public void onNothingSelected(AdapterView parent) {}
		
			});
		
		swgSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{
				public void onItemSelected(AdapterView parent, View view, int position, long id) 
				{
					// Same lookup as the AWG spinner, against the SWG list.
					String data = swgGaugeList.get(position);

					if ("..Select gauge..".equals(data)) 
					{
						swgInput.setText("");
					} 
					else 
					{
						swgInput.setText(swgGaugeList.get(position));
					}
				}

				public void onNothingSelected(AdapterView parent) {}
			});
	}
	/**
	 * Short toast built on the application context, used by the validation messages and the
	 * back-press message.
	 */
	private void showToast(String message)
	{
		Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appends entries in display order after the placeholder: 44 AWG labels from "0000" to "40"
	 * and 57 SWG labels from "7/0" to "50". Each label is a string its calculate handler accepts,
	 * so these lists and the handlers must change together.
	 */
	private void populateGaugeLists() 
	{
		awgGaugeList.add("0000");
		awgGaugeList.add("000");
		awgGaugeList.add("00");
		awgGaugeList.add("0");
		awgGaugeList.add("1");
		awgGaugeList.add("2");
		awgGaugeList.add("3");
		awgGaugeList.add("4");
		awgGaugeList.add("5");
		awgGaugeList.add("6");
		awgGaugeList.add("7");
		awgGaugeList.add("8");
		awgGaugeList.add("9");
		awgGaugeList.add("10");
		awgGaugeList.add("11");
		awgGaugeList.add("12");
		awgGaugeList.add("13");
		awgGaugeList.add("14");
		awgGaugeList.add("15");
		awgGaugeList.add("16");
		awgGaugeList.add("17");
		awgGaugeList.add("18");
		awgGaugeList.add("19");
		awgGaugeList.add("20");
		awgGaugeList.add("21");
		awgGaugeList.add("22");
		awgGaugeList.add("23");
		awgGaugeList.add("24");
		awgGaugeList.add("25");
		awgGaugeList.add("26");
		awgGaugeList.add("27");
		awgGaugeList.add("28");
		awgGaugeList.add("29");
		awgGaugeList.add("30");
		awgGaugeList.add("31");
		awgGaugeList.add("32");
		awgGaugeList.add("33");
		awgGaugeList.add("34");
		awgGaugeList.add("35");
		awgGaugeList.add("36");
		awgGaugeList.add("37");
		awgGaugeList.add("38");
		awgGaugeList.add("39");
		awgGaugeList.add("40");

		swgGaugeList.add("7/0");
		swgGaugeList.add("6/0");
		swgGaugeList.add("5/0");
		swgGaugeList.add("4/0");
		swgGaugeList.add("3/0");
		swgGaugeList.add("2/0");
		swgGaugeList.add("0");
		swgGaugeList.add("1");
		swgGaugeList.add("2");
		swgGaugeList.add("3");
		swgGaugeList.add("4");
		swgGaugeList.add("5");
		swgGaugeList.add("6");
		swgGaugeList.add("7");
		swgGaugeList.add("8");
		swgGaugeList.add("9");
		swgGaugeList.add("10");
		swgGaugeList.add("11");
		swgGaugeList.add("12");
		swgGaugeList.add("13");
		swgGaugeList.add("14");
		swgGaugeList.add("15");
		swgGaugeList.add("16");
		swgGaugeList.add("17");
		swgGaugeList.add("18");
		swgGaugeList.add("19");
		swgGaugeList.add("20");
		swgGaugeList.add("21");
		swgGaugeList.add("22");
		swgGaugeList.add("23");
		swgGaugeList.add("24");
		swgGaugeList.add("25");
		swgGaugeList.add("26");
		swgGaugeList.add("27");
		swgGaugeList.add("28");
		swgGaugeList.add("29");
		swgGaugeList.add("30");
		swgGaugeList.add("31");
		swgGaugeList.add("32");
		swgGaugeList.add("33");
		swgGaugeList.add("34");
		swgGaugeList.add("35");
		swgGaugeList.add("36");
		swgGaugeList.add("37");
		swgGaugeList.add("38");
		swgGaugeList.add("39");
		swgGaugeList.add("40");
		swgGaugeList.add("41");
		swgGaugeList.add("42");
		swgGaugeList.add("43");
		swgGaugeList.add("44");
		swgGaugeList.add("45");
		swgGaugeList.add("46");
		swgGaugeList.add("47");
		swgGaugeList.add("48");
		swgGaugeList.add("49");
		swgGaugeList.add("50");
	}
}
