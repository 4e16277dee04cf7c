/*
 * Works out the current-carrying limit, voltage drop and power loss of a cable from its
 * cross-section, supply voltage, run length, load current, core temperature and ambient
 * temperature, and colours the values red or green against fixed limits. Each visible input has a
 * TextWatcher that clamps the entry and copies it into a matching result EditText. The watchers on
 * those result fields, and the three check boxes, call recalculate(). recalculate() stores its
 * coefficients and interpolation terms in further EditTexts, then schedules a Timer task that
 * computes maximum load and voltage drop on the UI thread and chains into updateIndicators() for
 * percentages and colours. Every intermediate value moves between steps as text and is parsed back
 * with Double.parseDouble, so each field these steps read must hold a parseable number. An
 * interstitial ad is first loaded one second after start-up, reloaded after an error or after it
 * is dismissed, and shown on back press.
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

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CableLoadActivity extends AppCompatActivity {
	
	/**
	 * One background Timer shared by every delayed task in the activity; its tasks run one after
	 * another on the timer's own thread, which is why each of them posts its view work back with
	 * runOnUiThread.
	 */
	private Timer timer;
	/**
	 * Holds only the task created most recently and is overwritten at every scheduling; a new
	 * TimerTask is built each time because a TimerTask instance cannot be scheduled a second time.
	 */
	private TimerTask pendingTask;
	/**
	 * Created in onCreate; its listener starts a new load after an error or after the ad is
	 * dismissed, so onBackPressed shows it whenever a load has completed.
	 */
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Both panels are set to GONE in onCreate, and nothing else in this class changes their
	 * visibility.
	 */
	private LinearLayout resultPanel;
	private LinearLayout detailPanel;
	
	/**
	 * Step buttons beside the size, voltage and length fields only rewrite the field text; the
	 * field's TextWatcher then clamps the value and passes it on to the calculation.
	 */
	private Button sizeDown;
	private EditText cableSize;
	private Button sizeUp;
	private Button voltageDown;
	private EditText voltageInput;
	private Button voltageUp;
	private Button lengthDown;
	private EditText lengthInput;
	private Button lengthUp;
	/**
	 * Switched between red and green together with currentInput and maxLoad by updateIndicators()
	 * according to the overload test.
	 */
	private TextView loadStatus;
	private EditText currentInput;
	private EditText coreTempInput;
	private EditText ambientTempInput;
	/**
	 * Its checked state picks both the capacity coefficients in recalculate() and the 0.02655
	 * resistivity in the voltage-drop formula; its label is rewritten on every toggle.
	 */
	private CheckBox aluminumConductor;
	/**
	 * Checked picks the XLPE coefficients and the third and fourth temperature factors; unchecked
	 * means PVC, which also turns on the over-70 core-temperature warning.
	 */
	private CheckBox xlpeInsulation;
	/**
	 * Checked picks the three-phase coefficient set and the 1.5 and √3 factors in the power-loss
	 * figures.
	 */
	private CheckBox threePhase;
	/**
	 * Output views whose text updateIndicators() also reads back with Double.parseDouble, so they
	 * must always hold a number written with a dot separator.
	 */
	private TextView maxLoad;
	private TextView voltageDrop;
	private TextView powerLoss;
	private TextView voltageDropPercent;
	private TextView powerLossPercent;
	/**
	 * Mirror fields holding the last value accepted from each input; recalculate() and
	 * updateIndicators() read inputs only from these, and a change to any of them starts a new
	 * calculation through its TextWatcher.
	 */
	private EditText cableSizeResult;
	private EditText voltageResult;
	private EditText lengthResult;
	private EditText currentResult;
	private EditText coreTempResult;
	private EditText ambientTempResult;
	/**
	 * Working values for ambient derating: tempDiff is the fractional position in the factor
	 * table, tempStep its whole part, and tempFactor1 to 4 the factors at that row and the next,
	 * pairs 1 and 2 for PVC and 3 and 4 for XLPE.
	 */
	private EditText  tempDiff;
	/**
	 * Set by recalculate() before the load formula reads them, so the deferred task always sees
	 * the pair matching the current check-box state.
	 */
	private EditText loadCoefficient;
	private EditText loadExponent;
	private EditText tempStep;
	private EditText tempFactor1;
	private EditText tempFactor2;
	private EditText tempFactor3;
	private EditText tempFactor4;
	/**
	 * Holds the last length accepted from lengthInput; its watcher converts it from feet to metres
	 * into lengthResult, and lengthInput is restored from it when the entry gets too long.
	 */
	private EditText lengthFeetInput;
	
	/**
	 * Shows the interstitial when a load has finished and then closes the activity in both cases;
	 * with no ad loaded, a back press just closes the screen.
	 */
	@Override
	public void onBackPressed() {
		
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
			
		}

		// finish() runs straight after show(), without waiting for the ad to be dismissed.
		finish();
		
	}
	/**
	 * Sets up the ad, binds the views, sets the starting colours, runs a first calculation and
	 * then attaches every listener that drives later recalculation.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_cable_load);
		// The timer has to exist before the delayed ad load below and before any watcher fires,
		// because both the voltage watcher and recalculate() schedule on it.
		timer = new Timer();
		AudienceNetworkAds.initialize(this);
		// Creating the ad does not load it; the first loadAd() happens in the delayed task
		// scheduled further down.
		interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Starts a new load after a failure so an ad can still be ready when the user
				// presses back.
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
				// Loads the next ad once the shown one is closed, keeping one ready for a later
				// show().
				interstitialAd.loadAd();
			}
		});

		// First ad load, one second after creation; TimerTask.run executes on the timer thread, so
		// the loadAd call is handed to the UI thread.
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
		
		
             // Views are bound before recalculate() and before the listeners are attached, since
             // both dereference these fields straight away.
             resultPanel = findViewById(R.id.linear22);
             detailPanel = findViewById(R.id.linear23);
             sizeDown = findViewById(R.id.mm2_down);
             cableSize = findViewById(R.id.cable_size);
             sizeUp = findViewById(R.id.mm2_up);
             voltageDown = findViewById(R.id.volt_down);
             voltageInput = findViewById(R.id.voltage);
             voltageUp = findViewById(R.id.volt_up);
             lengthDown = findViewById(R.id.length_down);
             lengthInput = findViewById(R.id.length);
             lengthUp = findViewById(R.id.length_up);
             loadStatus = findViewById(R.id.textview21);
             currentInput = findViewById(R.id.current);
             coreTempInput = findViewById(R.id.core_temp);
             ambientTempInput = findViewById(R.id.envir_temp);
             // Throughout the code below, the checked state of this box means aluminium.
             aluminumConductor = findViewById(R.id.copper);
             xlpeInsulation = findViewById(R.id.pvc);
             threePhase = findViewById(R.id.phase);
             maxLoad = findViewById(R.id.max_load);
             voltageDrop = findViewById(R.id.voltage_drop);
             powerLoss = findViewById(R.id.power_loss);
             voltageDropPercent = findViewById(R.id.volt_drop_pct);
             powerLossPercent = findViewById(R.id.power_loss_pct);
             cableSizeResult = findViewById(R.id.cable_size_result);
             voltageResult = findViewById(R.id.voltage_result);
             lengthResult = findViewById(R.id.length_result);
             currentResult = findViewById(R.id.current_result);
             coreTempResult = findViewById(R.id.core_temp_result);
             ambientTempResult = findViewById(R.id.envir_temp_result);
             tempDiff = findViewById(R.id.temp_1);
             loadCoefficient = findViewById(R.id.ca);
             loadExponent = findViewById(R.id.ma);
             tempStep = findViewById(R.id.temp_result);
             tempFactor1 = findViewById(R.id.t_r_1);
             tempFactor2 = findViewById(R.id.t_r_2);
             tempFactor3 = findViewById(R.id.t_r_3);
             tempFactor4 = findViewById(R.id.t_r_4);
             lengthFeetInput = findViewById(R.id.length_1);
		
		// Every view starts green; updateIndicators() and the zero-size branch of recalculate()
		// later switch these between red and green.
		currentInput.setTextColor(Color.parseColor("#4caf50"));
		maxLoad.setTextColor(Color.parseColor("#4caf50"));
		voltageDropPercent.setTextColor(Color.parseColor("#4caf50"));
		coreTempInput.setTextColor(Color.parseColor("#4caf50"));
		
		resultPanel.setVisibility(View.GONE);
		detailPanel.setVisibility(View.GONE);
		
		// The first calculation runs before any watcher is attached, so it uses the numeric text
		// already in the result fields; Double.parseDouble throws if cableSizeResult is empty at
		// this point.
		recalculate();
		
		// Subtracts 10 only when the length is above 10 and truncates the result to a whole
		// number: 25 becomes 15, 25.7 becomes 15, 10.5 becomes 0 and 8 is left unchanged. An empty
		// field becomes 0.
		lengthDown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (lengthInput.getText().toString().equals("")) {
						lengthInput.setText("0");
					}
					else {
						if (10 < Double.parseDouble(lengthInput.getText().toString())){
							lengthInput.setText(String.valueOf((long)(Double.parseDouble(lengthInput.getText().toString()) - 10)));
						}
					}
				}
			});
		
		// Adds 10 and truncates: 25.7 becomes 35. An empty field only becomes 0, so a second press
		// is needed to reach 10.
		lengthUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (lengthInput.getText().toString().equals("")) {
						lengthInput.setText("0");
					}
					else {
						lengthInput.setText(String.valueOf((long)(Double.parseDouble(lengthInput.getText().toString()) + 10)));
					}
				}
			});
		
		// Steps down through 5, 12, 24, 48, 60, 110, 230, 400, 600 and 1000. The ranges overlap
		// and the first test that matches wins, so a value on a standard level drops to the level
		// below: 230 matches 60 < v < 231 and becomes 110, 24 matches 5 < v < 25 and becomes 12,
		// and 12 matches the first test and becomes 5.
		voltageDown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The empty-text check comes first, and || short-circuits, so parseDouble
					// never sees an empty string here.
					if (voltageInput.getText().toString().equals("") || -1 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 13) {
						voltageInput.setText("5");
					}
					else {
						if (5 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 25) {
							voltageInput.setText("12");
						}
						else {
							if (12 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 49) {
								voltageInput.setText("24");
							}
							else {
								if (24 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 61) {
									voltageInput.setText("48");
								}
								else {
									if (48 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 111) {
										voltageInput.setText("60");
									}
									else {
										if (60 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 231) {
											voltageInput.setText("110");
										}
										else {
											if (110 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 401) {
												voltageInput.setText("230");
											}
											else {
												if (230 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 601) {
													voltageInput.setText("400");
												}
												else {
													// Reached for values outside every range above: 400
													// < v < 1001 gives 600, so 1000 becomes 600, and
													// anything left, such as 1001 or more, becomes 1000.
													if (!(400 >= Double.parseDouble(voltageInput.getText().toString())) && !(Double.parseDouble(voltageInput.getText().toString()) >= 1001)) {
														voltageInput.setText("600");
													}
													else {
														voltageInput.setText("1000");
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			});
		
		voltageUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Each range starts just below one level and ends before the next, so a value
					// on a level moves up one: 230 falls in 229 < v < 400 and becomes 400, and an
					// odd value such as 300 becomes 400 as well.
					if (voltageInput.getText().toString().equals("") || -1 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 5) {
						voltageInput.setText("5");
					}
					else {
						if (4 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 12) {
							voltageInput.setText("12");
						}
						else {
							if (11 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 24) {
								voltageInput.setText("24");
							}
							else {
								if (23 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 48) {
									voltageInput.setText("48");
								}
								else {
									if (47 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 60) {
										voltageInput.setText("60");
									}
									else {
										if (59 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 110) {
											voltageInput.setText("110");
										}
										else {
											if (109 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 230) {
												voltageInput.setText("230");
											}
											else {
												if (229 < Double.parseDouble(voltageInput.getText().toString()) && Double.parseDouble(voltageInput.getText().toString()) < 400) {
													voltageInput.setText("400");
												}
												else {
													// From just above 399 up to but not including 600
													// the result is 600; 600 and everything else still
													// unmatched become 1000, which is also the ceiling
													// the voltage watcher accepts.
													if (!(399 >= Double.parseDouble(voltageInput.getText().toString())) && !(Double.parseDouble(voltageInput.getText().toString()) >= 600)) {
														voltageInput.setText("600");
													}
													else {
														voltageInput.setText("1000");
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			});
		
		// Steps the size down through 0.15, 0.25, 0.50, 0.75, 1, 1.5, 2.5, 4, 6, 10, 16, 25, 35,
		// 50, 70, 95, 120, 150, 185, 240 and 300. The first matching range wins: 2.5 matches 1.5 <
		// v < 2.6 and becomes 1.5, 4 becomes 2.5, and 0.1 matches the first test and becomes 0.0.
		// Empty text also becomes 0.0.
		sizeDown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (cableSize.getText().toString().equals("") || 0.01 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.16) {
						cableSize.setText("0.0");
					}
					else {
						if (0.15 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.26) {
							cableSize.setText("0.15");
						}
						else {
							if (0.25 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.51) {
								cableSize.setText("0.25");
							}
							else {
								if (0.5 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.76) {
									cableSize.setText("0.50");
								}
								else {
									if (0.75 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 1.1) {
										cableSize.setText("0.75");
									}
									else {
										if (1 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 1.6) {
											cableSize.setText("1");
										}
										else {
											if (1.5 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 2.6) {
												cableSize.setText("1.5");
											}
											else {
												if (2.5 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 5) {
													cableSize.setText("2.5");
												}
												else {
													if (4 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 7) {
														cableSize.setText("4");
													}
													else {
														if (6 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 11) {
															cableSize.setText("6");
														}
														else {
															if (10 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 17) {
																cableSize.setText("10");
															}
															else {
																if (16 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 26) {
																	cableSize.setText("16");
																}
																else {
																	if (25 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 36) {
																		cableSize.setText("25");
																	}
																	else {
																		if (35 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 51) {
																			cableSize.setText("35");
																		}
																		else {
																			if (50 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 71) {
																				cableSize.setText("50");
																			}
																			else {
																				if (70 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 96) {
																					cableSize.setText("70");
																				}
																				else {
																					if (95 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 121) {
																						cableSize.setText("95");
																					}
																					else {
																						if (120 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 151) {
																							cableSize.setText("120");
																						}
																						else {
																							if (150 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 186) {
																								cableSize.setText("150");
																							}
																							else {
																								if (185 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 241) {
																									cableSize.setText("185");
																								}
																								else {
																									if (240 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 301) {
																										cableSize.setText("240");
																									}
																									else {
																										if (300 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 300) {
																											cableSize.setText("300");
																										}
																										else {
																											// Values not matched above arrive here, and only
																											// those over 300 are changed, to 300; unmatched
																											// values such as 0 or 0.01 stay as they are.
																											if (!(0 < Double.parseDouble(cableSize.getText().toString())) || !(Double.parseDouble(cableSize.getText().toString()) < 0)) {
																												if (300 < Double.parseDouble(cableSize.getText().toString())) {
																													cableSize.setText("300");
																												}
																											}
																											else {
																												cableSize.setText("");
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			});
		
		// Steps up through the same series of sizes. Empty text becomes 0.0 and exactly 0 becomes
		// 0.15; after that each range ends just below the next size, so 1 (0.9 < v < 1.5) becomes
		// 1.5 and 0.95 becomes 1.
		sizeUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (cableSize.getText().toString().equals("")) {
						cableSize.setText("0.0");
					}
					else {
						// parseDouble turns the 0.0 written by the empty case into 0, so two
						// presses on an empty field reach 0.15.
						if (Double.parseDouble(cableSize.getText().toString()) == 0) {
							cableSize.setText("0.15");
						}
						else {
							if (0 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.25) {
								cableSize.setText("0.25");
							}
							else {
								if (0.24 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.5) {
									cableSize.setText("0.50");
								}
								else {
									if (0.49 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 0.75) {
										cableSize.setText("0.75");
									}
									else {
										if (0.74 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 1) {
											cableSize.setText("1");
										}
										else {
											if (0.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 1.5) {
												cableSize.setText("1.5");
											}
											else {
												if (1.4 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 2.5) {
													cableSize.setText("2.5");
												}
												else {
													if (2.4 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 4) {
														cableSize.setText("4");
													}
													else {
														if (3.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 6) {
															cableSize.setText("6");
														}
														else {
															if (5.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 10) {
																cableSize.setText("10");
															}
															else {
																if (9.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 16) {
																	cableSize.setText("16");
																}
																else {
																	if (15.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 25) {
																		cableSize.setText("25");
																	}
																	else {
																		if (24.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 35) {
																			cableSize.setText("35");
																		}
																		else {
																			if (34.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 50) {
																				cableSize.setText("50");
																			}
																			else {
																				if (49.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 70) {
																					cableSize.setText("70");
																				}
																				else {
																					if (69.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 95) {
																						cableSize.setText("95");
																					}
																					else {
																						if (94.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 120) {
																							cableSize.setText("120");
																						}
																						else {
																							if (119.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 150) {
																								cableSize.setText("150");
																							}
																							else {
																								if (149.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 185) {
																									cableSize.setText("185");
																								}
																								else {
																									if (184.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 240) {
																										cableSize.setText("240");
																									}
																									else {
																										if (239.9 < Double.parseDouble(cableSize.getText().toString()) && Double.parseDouble(cableSize.getText().toString()) < 300) {
																											cableSize.setText("300");
																										}
																										else {
																											// Reached for 300 and above and for negative values;
																											// only values over 300 are pulled back to 300, so
																											// 300 stays at the top of the series and negatives
																											// are left unchanged.
																											if (!(0 < Double.parseDouble(cableSize.getText().toString())) || !(Double.parseDouble(cableSize.getText().toString()) < 0)) {
																												if (300 < Double.parseDouble(cableSize.getText().toString())) {
																													cableSize.setText("300");
																												}
																											}
																											else {
																												cableSize.setText("");
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			});
		
        // Clamps the typed size and copies it to cableSizeResult, whose own watcher starts the
        // calculation. Calling setText on this field from inside onTextChanged runs this watcher
        // again with the new text, so each correction is checked by a nested call: 1500 is
        // rewritten as 1000, and the nested call copies 1000.
        cableSize.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        					// An empty field passes 0 on, which sends
                        					// recalculate() into its zero branch and resets every
                        					// output to 0.0.
                        					if (_charSeq.toString().equals("")) {
                        						cableSizeResult.setText("0");
                        					}
                        					else {
                        						// A lone dot cannot be parsed, so it is cleared; the
                        						// nested call then sees empty text and passes 0 on.
                        						if (_charSeq.toString().equals(".")) {
                        							cableSize.setText("");
                        						}
                        						else {
                        							// Values in -1 < v < 1001 are copied as typed, not
                        							// reformatted, so entries such as 2.5 or 0.50 reach
                        							// the mirror unchanged.
                        							if (-1 < Double.parseDouble(_charSeq.toString()) && Double.parseDouble(_charSeq.toString()) < 1001) {
                        								cableSizeResult.setText(_charSeq.toString());
                        							}
                        							else {
                        								if (1000 < Double.parseDouble(_charSeq.toString())) {
                        									cableSize.setText("1000");
                        								}
                        								else {
                        									// Only -1 or below reaches this branch; for example
                        									// -3 is replaced by 0.
                        									cableSize.setText("0");
                        								}
                        							}
                        						}
                        					}
                        				
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        // setText moves the cursor to the start of the field, so it is put back at
                        // the end; otherwise later typing would land in front of the corrected
                        // text.
                        cableSize.setSelection(cableSize.getText().length());
                        }
                        
                    });
        
        // Clamps the supply voltage to above 0 and at most 1000 and copies it to voltageResult,
        // which feeds only the percentage figures in updateIndicators().
        voltageInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        	// A lone dot is cleared; the nested call then takes the empty-text
                        	// branch.
                        	if (_charSeq.toString().equals(".")) {
                        		voltageInput.setText("");
                        	}
                        	else {
                        		if (_charSeq.toString().equals("")) {
                        			// A tiny voltage avoids dividing by zero; the results are cleared shortly after
                        			voltageResult.setText("0.001");
                        			// The zeroing task is created new and stored in pendingTask
                        			// like every other task, and it posts its view writes to the
                        			// UI thread.
                        			pendingTask = 
                        			new TimerTask() {@Override public void run() {
                        				runOnUiThread(new Runnable() {@Override 
                        					public void run() {
                        						voltageDrop.setText("0.0");
                        						voltageDropPercent.setText("0.0");
                        						powerLoss.setText("0.0");
                        						powerLossPercent.setText("0.0");
                        					}
                        				});
                        			}
                        		};
                        		timer.schedule(pendingTask, 5);
                        	}else {
                        		// A literal 0 is handled the same way as empty text; text that
                        		// only parses to zero, such as 0.0 or 0., drops to the last branch
                        		// below and becomes 5.
                        		if (_charSeq.toString().equals("0")) {
                        			voltageResult.setText("0.001");
                        			pendingTask = 
                        			new TimerTask() {@Override public void run() {
                        				runOnUiThread(new Runnable() {@Override 
                        					public void run() {
                        						voltageDrop.setText("0.0");
                        						voltageDropPercent.setText("0.0");
                        						powerLoss.setText("0.0");
                        						powerLossPercent.setText("0.0");
                        					}
                        				});
                        			}
                        		};
                        		timer.schedule(pendingTask, 5);
                        	}else {
                        		// Positive values under 1001 are copied; anything over 1000 is
                        		// rewritten as 1000, and negative values become 5.
                        		if (0 < Double.parseDouble(_charSeq.toString()) && Double.parseDouble(_charSeq.toString()) < 1001) {
                        			voltageResult.setText(_charSeq.toString());
                        		}
                        		else {
                        			if (1000 < Double.parseDouble(_charSeq.toString())) {
                        				voltageInput.setText("1000");
                        			}
                        			else {
                        				voltageInput.setText("5");
                        			}
                        		}
                        	}
                        }
                        	}
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        // Keeps the cursor at the end after a corrected value is written, as for
                        // the cable size.
                        voltageInput.setSelection(voltageInput.getText().length());
                        }
                        
                    });
        
        // Accepted lengths are not written to lengthResult directly but to lengthFeetInput, whose
        // watcher converts them to metres; typing 100 ends as 30.48 in lengthResult.
        lengthInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        	if (_charSeq.toString().equals(".")) {
                                		lengthInput.setText("");
                                	}
                                	else {
                                		// Clearing the field writes 0 to both targets; the write
                                		// to lengthFeetInput also fires that field's watcher,
                                		// which writes 0 to lengthResult again.
                                		if (_charSeq.toString().equals("")) {
                                			lengthResult.setText("0");
                                			lengthFeetInput.setText("0");
                                		}
                                		else {
                                			// Six or more characters: restore the last accepted value
                                			if (6 <= _charSeq.toString().length()) {
                                				lengthInput.setText(lengthFeetInput.getText().toString());
                                			}
                                			else {
                                				// Entries of at most five characters that are above
                                				// -1 are accepted, so the largest typed value kept
                                				// is 99999.
                                				if (-1 < Double.parseDouble(_charSeq.toString()) && Double.parseDouble(_charSeq.toString()) < 100000) {
                                					lengthFeetInput.setText(_charSeq.toString());
                                				}
                                				else {
                                					// Above 100000 the field is set to 1000000, seven
                                					// characters, so the nested call takes the too-long
                                					// branch and restores the last accepted value; -1 or
                                					// below becomes 0.
                                					if (100000 < Double.parseDouble(_charSeq.toString())) {
                                						lengthInput.setText("1000000");
                                					}
                                					else {
                                						lengthInput.setText("0");
                                					}
                                				}
                                			}
                                		}
                                	}
                                
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        // Same cursor repositioning as for the other inputs.
                        lengthInput.setSelection(lengthInput.getText().length());
                        }
                        
                    });
        
        // Clamps current to at most 1000: a lone dot is cleared, empty text passes 0 to
        // currentResult, values over 1000 are rewritten as 1000 and -1 or below as 0, and each
        // rewrite re-enters this watcher and is then copied.
        currentInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        	if (_charSeq.toString().equals(".")) {
                                		currentInput.setText("");
                                	}
                                	else {
                                		if (_charSeq.toString().equals("")) {
                                			currentResult.setText("0");
                                		}
                                		else {
                                			if (-1 < Double.parseDouble(_charSeq.toString()) && Double.parseDouble(_charSeq.toString()) < 1001) {
                                				currentResult.setText(_charSeq.toString());
                                			}
                                			else {
                                				if (1000 < Double.parseDouble(_charSeq.toString())) {
                                					currentInput.setText("1000");
                                				}
                                				else {
                                					currentInput.setText("0");
                                				}
                                			}
                                		}
                                	}
                                
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        currentInput.setSelection(currentInput.getText().length());
                        }
                        
                    });
        
        // Clamps core temperature to at most 90, the highest value; updateIndicators() separately
        // marks anything above 70 as too hot when PVC is selected.
        coreTempInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        	// Unlike the fields above, a lone dot is not cleared here: it stays
                        	// visible while 0 is passed on.
                        	if (_charSeq.toString().equals("") || _charSeq.toString().equals(".")) {
                                		coreTempResult.setText("0");
                                	}
                                	else {
                                		if (-1 < Double.parseDouble(_charSeq.toString()) && Double.parseDouble(_charSeq.toString()) < 91) {
                                			coreTempResult.setText(_charSeq.toString());
                                		}
                                		else {
                                			if (90 < Double.parseDouble(_charSeq.toString())) {
                                				coreTempInput.setText("90");
                                			}
                                			else {
                                				coreTempInput.setText("0");
                                			}
                                		}
                                	}
                                
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        coreTempInput.setSelection(coreTempInput.getText().length());
                        }
                        
                    });
        
        // Same scheme as the core temperature with a ceiling of 60; in recalculate() an ambient of
        // 60 gives (60 - 10.1) / 5 = 9.98 and so lands on table row 9.
        ambientTempInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        	if (_charSeq.toString().equals("") || _charSeq.toString().equals(".")) {
                                		ambientTempResult.setText("0");
                                	}
                                	else {
                                		if (-1 < Double.parseDouble(_charSeq.toString()) && Double.parseDouble(_charSeq.toString()) < 61) {
                                			ambientTempResult.setText(_charSeq.toString());
                                		}
                                		else {
                                			if (60 < Double.parseDouble(_charSeq.toString())) {
                                				ambientTempInput.setText("60");
                                			}
                                			else {
                                				ambientTempInput.setText("0");
                                			}
                                		}
                                	}
                                
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        ambientTempInput.setSelection(ambientTempInput.getText().length());
                        }
                        
                    });
        
        // Checked selects aluminium
        aluminumConductor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
                            // Relabels the box and recalculates; changing the label with setText
                            // does not fire this listener again, only a change of checked state
                            // does.
                            if (aluminumConductor.isChecked()) {
                                	aluminumConductor.setText("Aluminum");
                                }
                                else {
                                	aluminumConductor.setText("Copper");
                                }
                            recalculate();
                            
                        }
                    });
        
        xlpeInsulation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
                            // Switching insulation changes the coefficient pair and which two
                            // temperature factors the load formula interpolates between.
                            if (xlpeInsulation.isChecked()) {
                                	xlpeInsulation.setText("XLPE 90 C");
                                }
                                else {
                                	xlpeInsulation.setText("PVC 70 C");
                                }
                            recalculate();
                            
                        }
                    });
        
        threePhase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
                            // Switching changes the coefficient set and the factors used in the
                            // power-loss figures.
                            if (threePhase.isChecked()) {
                                	threePhase.setText("3 phase");
                                }
                                else {
                                	threePhase.setText("2 wire");
                                }
                            recalculate();
                        }
                    });
        
        // Every change to a mirror field, including those written by the input watchers, starts a
        // full recalculation, and each call schedules new timer tasks.
        cableSizeResult.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        recalculate();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
        
        // voltageResult is used only in the percentages computed by updateIndicators(), but it
        // still triggers the whole recalculation.
        voltageResult.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        recalculate();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
        
        // lengthResult is only written by lengthFeetInput's watcher and the empty-length case,
        // always in metres, so a length change recalculates once it has been converted.
        lengthResult.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                
                        recalculate();
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
        
        // Core temperature feeds the resistance correction in the voltage drop and the PVC over-70
        // warning.
        coreTempResult.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                recalculate();
				
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
        
        // Ambient temperature picks the derating row and the interpolation fraction.
        ambientTempResult.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                recalculate();
				
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
        
        // Current feeds the voltage drop, the power loss and the overload test.
        currentResult.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                                recalculate();
				
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
        
        lengthFeetInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
                        	// Multiplies by 0.3048 to turn feet into metres, so 250 becomes 76.2;
                        	// the result is written with String.valueOf, and recalculate() later
                        	// reads it back with parseDouble.
                        	if (_charSeq.toString().equals("")) {
                        		lengthResult.setText("0");
                        	}
                        	else {
                        		// Feet to metres
                        		lengthResult.setText(String.valueOf(Double.parseDouble(_charSeq.toString()) * 0.3048));
                        	}
                        	
                        }

                        @Override
                        public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
                                
                        }

                        @Override
                        public void afterTextChanged(Editable _edt) {
                        
                        }
                        
                    });
	}
	/**
	 * Chooses the capacity coefficient and exponent, works out the ambient interpolation terms,
	 * then defers the load and voltage-drop formulas by 2 ms to a timer task on the UI thread,
	 * which chains into updateIndicators(). It parses cableSizeResult first, so that field must
	 * hold a number; a size of 0 or less skips all of this and shows zeros with maxLoad in red.
	 */
	private void recalculate() {
		if (Double.parseDouble(cableSizeResult.getText().toString()) > 0) {
				// Capacity coefficient and exponent by phase, insulation and conductor
				if (threePhase.isChecked()) {
					if (xlpeInsulation.isChecked()) {
						if (aluminumConductor.isChecked()) {
							// Capacity before derating is coefficient × size^exponent; for
							// three-phase XLPE copper and size 10 that is 13.34 × 10^0.611 ≈ 13.34
							// × 4.083 ≈ 54.5.
							loadCoefficient.setText("10.9");
							loadExponent.setText("0.605");
						}
						else {
							loadCoefficient.setText("13.34");
							loadExponent.setText("0.611");
						}
					}
					else {
						if (aluminumConductor.isChecked()) {
							loadCoefficient.setText("7.94");
							loadExponent.setText("0.612");
						}
						else {
							loadCoefficient.setText("10.4");
							loadExponent.setText("0.605");
						}
					}
				}
				else {
					if (xlpeInsulation.isChecked()) {
						if (aluminumConductor.isChecked()) {
							loadCoefficient.setText("11.6");
							loadExponent.setText("0.615");
						}
						else {
							loadCoefficient.setText("14.9");
							loadExponent.setText("0.611");
						}
					}
					else {
						if (aluminumConductor.isChecked()) {
							loadCoefficient.setText("8.61");
							loadExponent.setText("0.616");
						}
						else {
							loadCoefficient.setText("11.2");
							loadExponent.setText("0.6118");
						}
					}
				}
				// Ambient temperature derating: table step plus fraction for interpolation
				tempDiff.setText(String.valueOf(((Double.parseDouble(ambientTempResult.getText().toString()) - 10.1d) / 5)));
				// Ambient values below 10.6 give a position under 0.1 and are set to row 0, so
				// tempStep is never negative: 10 gives -0.02, which becomes 0.0.
				if (0.1 > Double.parseDouble(tempDiff.getText().toString())){
					tempDiff.setText("0.0");
				}
				// Whole part of the position, stored as an integer string: ambient 30 gives 3.98,
				// so step 3 with fraction 0.98 lies between rows 3 and 4.
				tempStep.setText(String.valueOf((long)Math.floor(Double.parseDouble(tempDiff.getText().toString()))));
				// Each row holds the factor at this step (tempFactor1 for PVC, tempFactor3 for
				// XLPE) and at the next step (tempFactor2, tempFactor4); the second pair of one
				// row equals the first pair of the next, for instance row 0's 1.17 and 1.12 are
				// row 1's 1.17 and 1.12.
				if (Double.parseDouble(tempStep.getText().toString()) == 0) {
					tempFactor1.setText("1.22");
					tempFactor2.setText("1.17");
					tempFactor3.setText("1.15");
					tempFactor4.setText("1.12");
				}
				else {
					if (Double.parseDouble(tempStep.getText().toString()) == 1) {
						tempFactor1.setText("1.17");
						tempFactor2.setText("1.12");
						tempFactor3.setText("1.12");
						tempFactor4.setText("1.08");
					}
					else {
						if (Double.parseDouble(tempStep.getText().toString()) == 2) {
							tempFactor1.setText("1.12");
							tempFactor2.setText("1.06");
							tempFactor3.setText("1.08");
							tempFactor4.setText("1.04");
						}
						else {
							if (Double.parseDouble(tempStep.getText().toString()) == 3) {
								tempFactor1.setText("1.06");
								tempFactor2.setText("1.0");
								tempFactor3.setText("1.04");
								tempFactor4.setText("1.0");
							}
							else {
								if (Double.parseDouble(tempStep.getText().toString()) == 4) {
									tempFactor1.setText("1.0");
									tempFactor2.setText("0.94");
									tempFactor3.setText("1.0");
									tempFactor4.setText("0.96");
								}
								else {
									if (Double.parseDouble(tempStep.getText().toString()) == 5) {
										tempFactor1.setText("0.94");
										tempFactor2.setText("0.87");
										tempFactor3.setText("0.96");
										tempFactor4.setText("0.91");
									}
									else {
										if (Double.parseDouble(tempStep.getText().toString()) == 6) {
											tempFactor1.setText("0.87");
											tempFactor2.setText("0.79");
											tempFactor3.setText("0.91");
											tempFactor4.setText("0.87");
										}
										else {
											if (Double.parseDouble(tempStep.getText().toString()) == 7) {
												tempFactor1.setText("0.79");
												tempFactor2.setText("0.71");
												tempFactor3.setText("0.87");
												tempFactor4.setText("0.82");
											}
											else {
												if (Double.parseDouble(tempStep.getText().toString()) == 8) {
													tempFactor1.setText("0.71");
													tempFactor2.setText("0.61");
													tempFactor3.setText("0.82");
													tempFactor4.setText("0.76");
												}
												else {
													if (Double.parseDouble(tempStep.getText().toString()) == 9) {
														tempFactor1.setText("0.61");
														tempFactor2.setText("0.5");
														tempFactor3.setText("0.76");
														tempFactor4.setText("0.71");
													}
													else {
														// Step 10 or higher takes this last row; ambient
														// 60.5, which the input watcher accepts, gives (60.5
														// - 10.1) / 5 = 10.08 and so step 10.
														tempFactor1.setText("0.5");
														tempFactor2.setText("0.45");
														tempFactor3.setText("0.71");
														tempFactor4.setText("0.65");
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The load and drop formulas run in a later timer task, after the current listener
				// call has returned, and the task posts itself to the UI thread because it reads
				// and writes views.
				pendingTask = 
				new TimerTask() {@Override public void run() {
					runOnUiThread(new Runnable() {@Override public void run() {
						if (xlpeInsulation.isChecked()) {
							// XLPE capacity: coefficient × size^exponent × (tempFactor4 × f +
							// tempFactor3 × (1 - f)) with f = tempDiff - tempStep, then truncated
							// to a whole number by the long cast.
							maxLoad.setText(String.valueOf((long)(Double.parseDouble(loadCoefficient.getText().toString()) * Math.pow(Double.parseDouble(cableSizeResult.getText().toString()), Double.parseDouble(loadExponent.getText().toString())) * (Double.parseDouble(tempFactor4.getText().toString()) * (Double.parseDouble(tempDiff.getText().toString()) - Double.parseDouble(tempStep.getText().toString())) + Double.parseDouble(tempFactor3.getText().toString()) * (Double.parseDouble(tempStep.getText().toString()) + 1 - Double.parseDouble(tempDiff.getText().toString()))))));
						}
						else {
							// PVC uses tempFactor1 and 2. Copper single-phase, size 2.5, ambient
							// 30: 11.2 × 2.5^0.6118 ≈ 19.62 and the factor 1.0 × 0.98 + 1.06 ×
							// 0.02 ≈ 1.001, giving about 19.64, shown as 19.
							maxLoad.setText(String.valueOf((long)(Double.parseDouble(loadCoefficient.getText().toString()) * Math.pow(Double.parseDouble(cableSizeResult.getText().toString()), Double.parseDouble(loadExponent.getText().toString())) * (Double.parseDouble(tempFactor2.getText().toString()) * (Double.parseDouble(tempDiff.getText().toString()) - Double.parseDouble(tempStep.getText().toString())) + Double.parseDouble(tempFactor1.getText().toString()) * (Double.parseDouble(tempStep.getText().toString()) + 1 - Double.parseDouble(tempDiff.getText().toString()))))));
						}
						if (aluminumConductor.isChecked()) {
							// Voltage drop is current × resistivity × (1 + 0.0039 × (core
							// temperature - 20)) × 2 × length / size, with 0.02655 for aluminium
							// and 0.01678 for copper; DecimalFormat with Locale.US always uses a
							// dot, so updateIndicators() can parse the text back.
							voltageDrop.setText(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(currentResult.getText().toString()) * 0.02655 * (1 + 0.0039 * (Double.parseDouble(coreTempResult.getText().toString()) - 20)) * 2 * Double.parseDouble(lengthResult.getText().toString()) / Double.parseDouble(cableSizeResult.getText().toString())));
						}
						else {
							// Copper example: current 10, core 70, length 30.48, size 2.5 gives 10
							// × 0.01678 × 1.195 × 2 × 30.48 / 2.5 ≈ 4.89, shown as 4.9.
							voltageDrop.setText(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(currentResult.getText().toString()) * 0.01678 * (1 + 0.0039 * (Double.parseDouble(coreTempResult.getText().toString()) - 20)) * 2 * Double.parseDouble(lengthResult.getText().toString()) / Double.parseDouble(cableSizeResult.getText().toString())));
						}
						
						// Called only after maxLoad and voltageDrop have been written, because
						// updateIndicators() reads both back from their text.
						updateIndicators();
					}
				});
				}
				};
				timer.schedule(pendingTask, 2);
		
			}
			else {
				// With size 0 or below the outputs are zeroed and maxLoad turns red;
				// updateIndicators() does not run, so the other views keep their last colours.
				maxLoad.setText("0.0");
				voltageDrop.setText("0.0");
				voltageDropPercent.setText("0.0");
				powerLoss.setText("0.0");
				powerLossPercent.setText("0.0");
				maxLoad.setTextColor(Color.parseColor("#F44336"));
			
			}
		
	}
	/**
	 * Turns the text just written to voltageDrop and maxLoad into percentages and warning colours,
	 * again in a task 2 ms later on the UI thread; it works from the one-decimal drop text, not
	 * the unrounded value.
	 */
	private void updateIndicators() {
		pendingTask = 
		new TimerTask() {@Override public void run() {
			runOnUiThread(new Runnable() {@Override public void run() {
				// Drop as a share of the supply voltage: 4.9 × 100 / 230 ≈ 2.13, shown as 2.1.
				voltageDropPercent.setText(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(voltageDrop.getText().toString()) * 100 / Double.parseDouble(voltageResult.getText().toString())));
				// Overload means the truncated maximum load is below the current: maxLoad 19 with
				// current 20 turns the current, maxLoad and status red, while equal values stay
				// green.
				if (Double.parseDouble(maxLoad.getText().toString()) < Double.parseDouble(currentResult.getText().toString())) {
					currentInput.setTextColor(Color.parseColor("#F44336"));
					maxLoad.setTextColor(Color.parseColor("#F44336"));
					loadStatus.setTextColor(Color.parseColor("#F44336"));
				}
				else {
					currentInput.setTextColor(Color.parseColor("#4caf50"));
					maxLoad.setTextColor(Color.parseColor("#4caf50"));
					loadStatus.setTextColor(Color.parseColor("#4caf50"));
				}
				if (threePhase.isChecked()) {
					// For three phase, the loss is drop × current × 1.5 and the percentage is
					// taken against √3 × V × I. With no current both are zero, so the percentage is
					// shown as 0.0 and not as 0 / 0.
					powerLoss.setText(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(voltageDrop.getText().toString()) * Double.parseDouble(currentResult.getText().toString()) * 1.5));
					// With drop 4.9 and current 10 at 230: 4.9 × 10 × 1.5 = 73.5, and 73.5 × 100 /
					// (1.732 × 230 × 10) ≈ 1.8.
					powerLossPercent.setText(Double.parseDouble(currentResult.getText().toString()) == 0 ? "0.0" : new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(powerLoss.getText().toString()) * 100 / (Math.sqrt(3) * (Double.parseDouble(voltageResult.getText().toString()) * Double.parseDouble(currentResult.getText().toString())))));
				}
				else {
					// Two-wire loss is drop × current, and its percentage is taken against V × I:
					// 4.9 × 10 = 49.0 and 49.0 × 100 / 2300 ≈ 2.1; zero current again shows 0.0.
					powerLoss.setText(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(voltageDrop.getText().toString()) * Double.parseDouble(currentResult.getText().toString())));
					powerLossPercent.setText(Double.parseDouble(currentResult.getText().toString()) == 0 ? "0.0" : new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(powerLoss.getText().toString()) * 100 / (Double.parseDouble(voltageResult.getText().toString()) * Double.parseDouble(currentResult.getText().toString()))));
				}
				// Core temperature above 70 is flagged only for PVC; with XLPE it stays green up
				// to the 90 ceiling set by the input watcher.
				if (70 < Double.parseDouble(coreTempResult.getText().toString()) && xlpeInsulation.isChecked() == false) {
					coreTempInput.setTextColor(Color.parseColor("#F44336"));
				}
				else {
					coreTempInput.setTextColor(Color.parseColor("#4caf50"));
				}
				// Reads the percentage written above; values over 4.5 turn red and exactly 4.5
				// stays green.
				if (4.5 < Double.parseDouble(voltageDropPercent.getText().toString())) {
					voltageDropPercent.setTextColor(Color.parseColor("#F44336"));
				}
				else {
					voltageDropPercent.setTextColor(Color.parseColor("#4caf50"));
				}
			}
		});
		}
		};
		// Scheduling stores this new task in pendingTask, replacing the reference to the task that
		// called this method.
		timer.schedule(pendingTask, 2);
	}
	
	
}
