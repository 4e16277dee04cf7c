/*
 * Computes the series resistor and its power dissipation for an LED from the source voltage, the
 * LED voltage and the LED current. The current is divided in and the result scaled by 1000, which
 * gives ohms when the current is in milliamps. After every edit, each of the three text watchers
 * calls calculateResistor. That method writes a raw whole-number resistance, then uses one shared
 * Timer to post a UI-thread task that rewrites it with an Ω, KΩ, MΩ or GΩ suffix. A later timer
 * task copies the results into the LED diagram. The same Timer defers the first interstitial ad
 * load, which is shown on back press, and onDestroy cancels it.
 */
package com.ali.subhan.electricallab;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class LedResistorActivity extends AppCompatActivity {
    /**
     * One timer thread runs every delayed task in due-time order; each task hops back with
     * runOnUiThread because views may only be touched on the main thread. Scheduling after cancel
     * throws IllegalStateException.
     */
    private Timer timer = new Timer();

    private EditText sourceVoltInput,ledVoltInput,ledCurrentInput;
    private TextView resistorText,outResistorText,ledOutText,outVoltText,wattsText;
    private LinearLayout ledIndicatorLayout;
    /**
     * Overwritten on each schedule; earlier tasks still run, only the reference to them is lost.
     */
    private TimerTask task;
    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only if one is loaded, then finishes in either case without calling
     * super.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
        finish();
    }

    /**
     * Example: source 9, LED 2, current 20 gives (9-2)/20*1000 = 350, first written as "350" and
     * later formatted "350Ω"; watts are 7*20/1000 = 0.14, shown as "0.14Watt".
     */
    private void calculateResistor(){
        /*────────── Empty field checking ──────────*/
        if (!sourceVoltInput.getText().toString().equals("")&&!ledVoltInput.getText().toString().equals("")&&!ledCurrentInput.getText().toString().equals("")){
            /*────────── Error checking ──────────*/
            if (Double.parseDouble(ledVoltInput.getText().toString())<Double.parseDouble(sourceVoltInput.getText().toString())){
                /*────────── Zero value checking ──────────*/
                if (0.01>=Double.parseDouble(sourceVoltInput.getText().toString())||0.01>=Double.parseDouble(ledVoltInput.getText().toString())||0.01>=Double.parseDouble(ledCurrentInput.getText().toString())){
                    resistorText.setText("");
                    wattsText.setText("");
                }
                else{
                /*────────── Resistor ──────────*/
                resistorText.setText(String.valueOf((long)((Double.parseDouble(sourceVoltInput.getText().toString())-Double.parseDouble(ledVoltInput.getText().toString()))/Double.parseDouble(ledCurrentInput.getText().toString())*1000)));
                    // A negative result blanks the field and flags both voltage fields instead of
                    // scheduling formatting.
                    if (0>Double.parseDouble(resistorText.getText().toString())){
                        resistorText.setText("");
                        sourceVoltInput.setError("Enter Correct Value");
                        ledVoltInput.setError("Enter Correct Value");
                    }

                    else{
                        // Formatting is deferred via the timer so that it runs after this method
                        // has returned and the later watts and layout updates are made.
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A later edit may have formatted or blanked resistorText
                                        // already, so only a raw whole-ohm number is formatted.
                                        if (!resistorText.getText().toString().matches("\\d+")){
                                            return;
                                        }
                                        // The ranges split whole numbers so that 999 takes the Ω
                                        // branch and 1000 the KΩ one, e.g. 4700 becomes "4.7KΩ",
                                        // 2200000 becomes "2.2MΩ" and 1500000000 becomes "1.5GΩ";
                                        // values of 10^12 or more toast instead.
                                        if (0>Double.parseDouble(resistorText.getText().toString())){
                                            showToast("Invalid Value");
                                        }

                                        /*────────── Ω ──────────*/
                                        else if (-0.9<Double.parseDouble(resistorText.getText().toString())&&Double.parseDouble(resistorText.getText().toString())<1000){
                                            // DecimalFormat without a locale uses the device's
                                            // separator; this text is only displayed, never parsed
                                            // again.
                                            resistorText.setText(new DecimalFormat("0.##").format(Double.parseDouble(resistorText.getText().toString())));
                                            resistorText.setText(resistorText.getText().toString().concat("Ω"));
                                        }

                                        /*────────── 1KΩ to 999KΩ ──────────*/
                                        else if (999<Double.parseDouble(resistorText.getText().toString())&&Double.parseDouble(resistorText.getText().toString())<1000000){
                                            resistorText.setText(new DecimalFormat("0.##").format(Double.parseDouble(resistorText.getText().toString())/1000));
                                            resistorText.setText(resistorText.getText().toString().concat("KΩ"));
                                        }
                                        /*────────── 1MΩ to 999MΩ ──────────*/
                                        else if (999999<Double.parseDouble(resistorText.getText().toString())&&Double.parseDouble(resistorText.getText().toString())<1000000000){

                                            resistorText.setText(new DecimalFormat("0.##").format(Double.parseDouble(resistorText.getText().toString())/1000000));
                                            resistorText.setText(resistorText.getText().toString().concat("MΩ"));
                                        }
                                        /*────────── GΩ ──────────*/
                                        else if (!(999999999>=Double.parseDouble(resistorText.getText().toString())||Double.parseDouble(resistorText.getText().toString())>=1000000000000L)){


                                            resistorText.setText(new DecimalFormat("0.##").format(Double.parseDouble(resistorText.getText().toString())/1000000000));
                                            resistorText.setText(resistorText.getText().toString().concat("GΩ"));
                                        }
                                        else {
                                            showToast("Invalid Value");
                                        }

                                    }
                                });
                            }
                        };
                        // Due 1 ms from now, ahead of the 3 ms diagram task below, so both run and
                        // post in that order and the diagram normally copies the formatted
                        // resistance.
                        timer.schedule(task,1);
                    }
                    /*────────── Watts ──────────*/
                wattsText.setText(new DecimalFormat("0.##").format((Double.parseDouble(sourceVoltInput.getText().toString())-
                        Double.parseDouble(ledVoltInput.getText().toString()))* Double.parseDouble(ledCurrentInput.getText().toString())/1000));
                    wattsText.setText(wattsText.getText().toString().concat("Watt"));


                // Watts are hidden whenever the resistance was blanked, and also when they round
                // to "0Watt".
                if (resistorText.getText().equals("")){wattsText.setText("");}
                if (wattsText.getText().equals("0Watt")){wattsText.setText("");}
            }}
            else {
                // Reached when the LED voltage is not strictly below the source voltage; equal
                // voltages are rejected too.
                wattsText.setText("");
                resistorText.setText("");
                sourceVoltInput.setError("Enter Correct Value");
                ledVoltInput.setError("Enter Correct Value");
            }
        }

        /*────────── Output Animation ──────────*/
        if (!sourceVoltInput.getText().toString().equals("")&&!ledVoltInput.getText().toString().equals("")&&!ledCurrentInput.getText().toString().equals("")){
            // Led indicator animation
            ledIndicatorLayout.setBackgroundResource(R.drawable.on_led);
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            outResistorText.setText(resistorText.getText().toString());
                            outVoltText.setText(sourceVoltInput.getText().toString().concat("Volt"));
                            ledOutText.setText(ledVoltInput.getText().toString().concat("Volt"));
                        }
                    });

                }
            };
            timer.schedule(task,3);

        }else {
            // Any empty field resets the results, restores the placeholder labels and turns the
            // LED graphic off.
            resistorText.setText("");
            wattsText.setText("");
            outResistorText.setText("Resistor");
            outVoltText.setText("Source volt");
            ledOutText.setText("LED");
            ledIndicatorLayout.setBackgroundResource(R.drawable.off_led);
        }
    }
    private void showToast(String message){
        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT).show();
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
        setContentView(R.layout.activity_led_resistor);
        // The ads SDK is initialized before any ad view or interstitial is created.
        AudienceNetworkAds.initialize(this);

        // The banner is added to its container and loaded at once; only the interstitial is kept
        // in a field.
        AdView adView = new AdView(this,"BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container_led);

        adContainer.addView(adView);

        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading after dismissal or error means a later back press may find a loaded ad
                // again.
                interstitialAd.loadAd();
            }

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
        });

        // The first interstitial load is deferred one second and posted to the UI thread.
        task = new TimerTask() {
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
        timer.schedule(task,1000);
        // The view lookups follow the timer scheduling; this is harmless because that task only
        // touches interstitialAd.
        ledIndicatorLayout = findViewById(R.id.linear17);
        sourceVoltInput = findViewById(R.id.source_volt);
        ledVoltInput = findViewById(R.id.led_volt);
        ledCurrentInput = findViewById(R.id.led_current);
        resistorText = findViewById(R.id.resistor_result);
        wattsText = findViewById(R.id.watts_result);
        ledOutText = findViewById(R.id.led_out);
        outResistorText = findViewById(R.id.out_res);
        outVoltText = findViewById(R.id.out_volt);
        resistorText.setText("");
        wattsText.setText("");
        /*────────── Source_input ──────────*/
        sourceVoltInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Replacing a lone "." with "0." re-fires this watcher; the nested call sees "0."
                // and stops there. Both passes reach afterTextChanged and recalculate.
                if (sourceVoltInput.getText().toString().equals(".")){
                    sourceVoltInput.setText("0.");
                }


                // Clears the LED voltage error on each source edit; calculateResistor sets it
                // again if the pair is still invalid.
                ledVoltInput.setError(null);




            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the cursor at the end, since the "0." replacement above would otherwise
                // move it.
                sourceVoltInput.setSelection(sourceVoltInput.getText().length());
                calculateResistor();


            }
        });

        /*────────── Led_volt_input ──────────*/
        ledVoltInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ledVoltInput.getText().toString().equals(".")){
                    ledVoltInput.setText("0.");
                }

                // Flags both fields only when the LED voltage exceeds the source voltage. Equal
                // values clear the source error here, but calculateResistor flags both again
                // because it needs strict less-than.
                if (!sourceVoltInput.getText().toString().equals("")&&!ledVoltInput.getText().toString().equals("")){
                    double ledVolt = Double.parseDouble(ledVoltInput.getText().toString());
                    double sourceVolt = Double.parseDouble(sourceVoltInput.getText().toString());
                    sourceVoltInput.setError(ledVolt>sourceVolt?"Enter Correct Value":null);
                    if (ledVolt>sourceVolt){
                        ledVoltInput.setError("Enter Correct Value");
                    }



                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                ledVoltInput.setSelection(ledVoltInput.getText().length());
                calculateResistor();




            }
        });


        /*────────── Led_Current_input ──────────*/
        ledCurrentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same lone-"." replacement as the other fields, so Double.parseDouble in
                // calculateResistor sees "0." rather than ".".
                if (ledCurrentInput.getText().toString().equals(".")){
                    ledCurrentInput.setText("0.");
                }
            }



            @Override
            public void afterTextChanged(Editable s) {
                // Same cursor and recalculation step as the two voltage watchers.
                ledCurrentInput.setSelection(ledCurrentInput.getText().length());
                calculateResistor();

            }
        });




    }
}
