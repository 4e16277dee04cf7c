/*
 * Runs a screen of electrical conversion calculators. A main menu (mainScroll) holds the
 * calculator buttons. A second scroll area (secondScroll) shows, for the chosen calculator, only
 * its input rows, its result row and its calculate/reset button row. Spinner listeners store the
 * chosen phase, current type and voltage reference as short codes in three TextViews, and each
 * calculate handler combines those codes with the EditText inputs, passes the raw double through
 * the `result` TextView and writes a formatted value into one output row. A navLevel counter lets
 * onBackPressed either return to the menu or close the screen, and an interstitial ad is loaded
 * shortly after creation, reloaded after it closes or fails, and shown, if ready, when the screen
 * closes through back.
 */
package com.ali.subhan.electricallab;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All views are looked up once in onCreate and kept in fields, and every handler is an anonymous
 * listener registered there, so onCreate must finish before any other member touches a view.
 */
public class ElectricalcalculatorActivity extends AppCompatActivity {

    /**
     * Spinner labels; the listeners compare the selected entry to these exact strings, so changing
     * a label here means changing the matching equals check as well.
     */
    private ArrayList<String> phaseItems = new ArrayList<>();
    private ArrayList<String> currentItems = new ArrayList<>();
    private ArrayList<String> voltageItems = new ArrayList<>();
    private Spinner phaseSpinner, currentSpinner, voltageSpinner;
    /**
     * The in* layouts wrap the input rows, the btn* layouts wrap each calculator's calculate/reset
     * row, and the plain names (ampsLayout, kvaLayout, kwLayout and so on) wrap the result rows;
     * every in-screen menu handler sets each of these to VISIBLE or GONE, while phase, current,
     * voltage, result and hp1/hp2 layouts are only shown on demand.
     */
    private LinearLayout phaseLayout, currentSetLayout, voltageLayout, headLayout, inAmpsLayout, inHpLayout, inKwLayout, inWattsLayout, inHoursLayout, inKvarLayout, inVoltLayout, inKvaLayout, inEffLayout, inPfLayout, btnAmpsLayout, btnKwLayout, btnKvaLayout, btnHpLayout, btnKwhLayout, btnHpAmpsLayout, btnVoltLayout, btnPfLayout, btnKvaKwLayout, ampsLayout, kvaLayout, kwLayout, kwhLayout, voltLayout, hpLayout, pfLayout, resultLayout, hp1Layout, hp2Layout;
    /**
     * mainScroll holds the menu and secondScroll holds the calculators; each navigation step shows
     * one and hides the other.
     */
    private ScrollView mainScroll, secondScroll;
    private EditText inputAmps, inputHp, inputKw, inputWatts, inputHours, inputKvar, inputVolt, inputKva, inputEff, inputPf;
    /**
     * phaseSelect, currentSelect and voltageSelect carry the codes written by the spinner
     * listeners (S_1, S_3, DC, L_L, L_N) that the calculate handlers branch on; result carries the
     * unformatted number between computing and formatting.
     */
    private TextView phaseSelect, currentSelect, voltageSelect, result, headText, outputAmps, outputKva, outputKw, outputKwh, outputVolt, outputHp, outputPf;
    /**
     * Shared by both buttons that start other activities; setClass replaces the target on each
     * use.
     */
    private Intent intent = new Intent();
    private RadioButton kwHpRadio, hpKwRadio;
    /**
     * Back-navigation counter: onCreate raises it to 1 on the menu, opening a calculator lowers it
     * by 1, and each back press adds 1. A press that brings it to 1 returns to the menu, one that
     * brings it to 2 closes the screen. Only whole steps are ever added or subtracted.
     */
    private double navLevel = 0;
    private InterstitialAd interstitialAd;
    /**
     * Drives the single delayed ad load scheduled in onCreate; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    private TimerTask loadAdTask;
    /**
     * Empties every output row but keeps the inputs, so a spinner change cannot leave a result on
     * screen that was computed under the previous phase, current or voltage setting.
     */
    private void clearResults() {
        outputAmps.setText("");
        outputKva.setText("");
        outputKw.setText("");
        outputKwh.setText("");
        outputVolt.setText("");
        outputHp.setText("");
        outputPf.setText("");
    }
    /**
     * Shared by every reset button: blanks all inputs and outputs of all calculators, then puts
     * efficiency back to 100 (percent) and power factor to 0.80, because the AC formulas refuse to
     * run with either field empty and these defaults let them run at once.
     */
    private void clearAll() {
        inputAmps.setText("");
        inputKvar.setText("");
        inputKva.setText("");
        inputKw.setText("");
        inputHours.setText("");
        inputVolt.setText("");
        inputHp.setText("");
        inputWatts.setText("");
        inputEff.setText("100");
        inputPf.setText("0.80");

        outputAmps.setText("");
        outputKva.setText("");
        outputKw.setText("");
        outputKwh.setText("");
        outputVolt.setText("");
        outputHp.setText("");
        outputPf.setText("");
    }
    /**
     * Uses the application context and the short duration; each validation branch pairs it with
     * setError on the offending field.
     */
    private void showToast(String s) {
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
    /**
     * Worked path: the menu opens with navLevel 1; tapping a calculator lowers it to 0; back
     * raises it to 1, which runs the second block and restores the menu; another back raises it to
     * 2 and closes. Back on the menu straight after launch goes from 1 to 2 and closes at once.
     * The super method is not called, so the screen closes only through finish().
     */
    @Override
    public void onBackPressed() {
        navLevel++;
        // The ad is shown only when one has loaded; finish() runs either way, so the screen still
        // closes when no ad is ready.
        if (navLevel == 2) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            finish();
        }
        // A separate if rather than else-if: after the close branch navLevel is 2, so this block
        // is skipped on that press.
        if (navLevel == 1) {
            headText.setText("Electrical Calculators");
            headLayout.setBackgroundColor(Color.parseColor("#2196F3"));
            // Besides swapping the scroll areas, this hides the rows that calculator handlers turn
            // on only in some cases (phase, current and voltage pickers, result area, hp1/hp2
            // rows), since the next calculator opened does not hide all of them itself.
            mainScroll.setVisibility(View.VISIBLE);
            secondScroll.setVisibility(View.GONE);
            phaseLayout.setVisibility(View.GONE);
            currentSetLayout.setVisibility(View.GONE);
            voltageLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            hp1Layout.setVisibility(View.GONE);
            hp2Layout.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onDestroy() {
        // Ends the timer's thread, which would otherwise outlive the screen.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Order matters: the ad setup, the spinner lists and every findViewById run before any
     * listener is set, and navLevel is raised only here, so the menu starts at level 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricalcalculator);

        // Initializes the ad SDK and then builds the interstitial whose listener keeps requesting
        // a new ad after each close or error.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next ad as soon as this one closes, so a later back press has a new
                // one to show.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Any load or display error starts a new load straight away.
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
        // TimerTask.run executes on the Timer's own background thread, so the load call is posted
        // to the UI thread with runOnUiThread.
        loadAdTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        interstitialAd.loadAd();
                    }
                });
            }
        };
        // One-shot schedule: the first ad load starts about 1000 ms after onCreate and the task
        // does not repeat.
        timer.schedule(loadAdTask, 1000);

        phaseSpinner = findViewById(R.id.phase1);
        phaseItems.add("Single Phase");
        phaseItems.add("Three Phase");
        // The phase spinner feeds phaseSelect, which only the Amps to KVA calculation reads.
        phaseSpinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), R.layout.spinner_phase, phaseItems));

        currentSpinner = findViewById(R.id.current_set);
        currentItems.add("DC Current");
        currentItems.add("AC-Single phase");
        currentItems.add("AC-Three phase");
        // The current-type spinner feeds currentSelect, read by the KW to Amps, Amps to KW and HP
        // to Amps calculations.
        currentSpinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, currentItems));


        voltageSpinner = findViewById(R.id.voltage_set);
        voltageItems.add("Line to line volt");
        voltageItems.add("Line to neutral volt");
        // The voltage spinner feeds voltageSelect, which every three-phase branch reads to pick √3
        // (line to line) or 3 (line to neutral).
        voltageSpinner.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, voltageItems));

        phaseLayout = findViewById(R.id.linear_phase);
        currentSetLayout = findViewById(R.id.linear_current_set);
        voltageLayout = findViewById(R.id.linear_voltage);
        headLayout = findViewById(R.id.linear_head);
        inAmpsLayout = findViewById(R.id.linear_in_apms);
        hp1Layout = findViewById(R.id.linear_hp1);
        hp2Layout = findViewById(R.id.linear_hp2);
        inHpLayout = findViewById(R.id.linear_in_hp);
        inKwLayout = findViewById(R.id.linear_in_kw);
        inWattsLayout = findViewById(R.id.linear_in_watts);
        inHoursLayout = findViewById(R.id.linear_in_hours);
        inKvarLayout = findViewById(R.id.linear_in_kvar);
        inVoltLayout = findViewById(R.id.linear_in_volt);
        inKvaLayout = findViewById(R.id.linear_in_kva);
        inEffLayout = findViewById(R.id.linear_in_eff);
        inPfLayout = findViewById(R.id.linear_in_pf);

        inputAmps = findViewById(R.id.input_amps);
        inputHp = findViewById(R.id.input_hp);
        inputKw = findViewById(R.id.input_kw);
        inputWatts = findViewById(R.id.input_watts);
        inputHours = findViewById(R.id.input_hours);
        inputKvar = findViewById(R.id.input_kvar);
        inputVolt = findViewById(R.id.input_volt);
        inputKva = findViewById(R.id.input_kva);
        inputEff = findViewById(R.id.input_eff);
        inputPf = findViewById(R.id.input_pf);

        btnAmpsLayout = findViewById(R.id.linear_btn_amps);
        btnKwLayout = findViewById(R.id.linear_btn_kw);
        btnKvaLayout = findViewById(R.id.linear_btn_kva);
        btnHpLayout = findViewById(R.id.linear_btn_hp);
        btnKwhLayout = findViewById(R.id.linear_btn_kwh);
        btnHpAmpsLayout = findViewById(R.id.linear_btn_hp_amps);
        btnVoltLayout = findViewById(R.id.linear_btn_volt);
        btnKvaKwLayout = findViewById(R.id.linear_btn_kva_kw);
        btnPfLayout = findViewById(R.id.linear_btn_pf);

        ampsLayout = findViewById(R.id.linear_amps);
        kvaLayout = findViewById(R.id.linear_kva);
        kwLayout = findViewById(R.id.linear_kw);
        kwhLayout = findViewById(R.id.linear_kwh);
        voltLayout = findViewById(R.id.linear_volt);
        hpLayout = findViewById(R.id.linear_hp);
        pfLayout = findViewById(R.id.linear_pf);

        outputAmps = findViewById(R.id.output_amps);
        outputKva = findViewById(R.id.output_kva);
        outputKw = findViewById(R.id.output_kw);
        outputKwh = findViewById(R.id.output_kwh);
        outputVolt = findViewById(R.id.output_volt);
        outputHp = findViewById(R.id.output_hp);
        outputPf = findViewById(R.id.output_pf);

        resultLayout = findViewById(R.id.linear_result);

        phaseSelect = findViewById(R.id.phase_select);
        currentSelect = findViewById(R.id.current_select);
        voltageSelect = findViewById(R.id.voltage_select);
        result = findViewById(R.id.result);
        headText = findViewById(R.id.head);

        kwHpRadio = findViewById(R.id.kw_hp1);
        hpKwRadio = findViewById(R.id.hp_kw1);

        mainScroll = findViewById(R.id.vscroll);
        secondScroll = findViewById(R.id.scroll2);

        // Menu buttons: nine switch this screen to a calculator inside secondScroll, while ampKwh
        // and powerFactor start other activities.
        Button kwToAmps = findViewById(R.id.kw_to_amps);
        Button ampsToVolt = findViewById(R.id.amps_to_volt);
        Button ampsToKw = findViewById(R.id.amps_to_kw);
        Button ampsToKva = findViewById(R.id.amps_to_kva);
        Button kwToHp = findViewById(R.id.kw_to_hp);
        Button kwToKwh = findViewById(R.id.kw_to_kwh);
        Button kvaToKw = findViewById(R.id.kva_to_kw);
        Button hpToAmps = findViewById(R.id.hp_to_amps);
        Button ampKwh = findViewById(R.id.amp_to_kwh);
        Button powerFactor = findViewById(R.id.power_factor);
        Button pfKwKvar = findViewById(R.id.pf_kw_kvar);

        // Calculate buttons; each checks the inputs its formula reads and writes one output row.
        Button calculateAmps = findViewById(R.id.calculate_amps);
        Button calculateVolt = findViewById(R.id.calculate_volt);
        Button calculateKw = findViewById(R.id.calculate_kw);
        Button calculateKva = findViewById(R.id.calculate_kva);
        Button calculateHp = findViewById(R.id.calculate_hp);
        Button calculateKwh = findViewById(R.id.calculate_kwh);
        Button calculateKvaKw = findViewById(R.id.calculate_kva_kw);
        Button calculateHpAmps = findViewById(R.id.calculate_hp_amps);
        Button calculatePf = findViewById(R.id.calculate_pf);

        // Reset buttons; every one of them runs the same clearAll, whatever calculator is showing.
        Button resetAmps = findViewById(R.id.reset_amps);
        Button resetVolt = findViewById(R.id.reset_volt);
        Button resetKw = findViewById(R.id.reset_kw);
        Button resetKva = findViewById(R.id.reset_kva);
        Button resetHp = findViewById(R.id.reset_hp);
        Button resetKwh = findViewById(R.id.reset_kwh);
        Button resetKvaKw = findViewById(R.id.reset_kva_kw);
        Button resetHpAmps = findViewById(R.id.reset_hp_amps);
        Button resetPf = findViewById(R.id.reset_pf);

        // Puts the back counter at 1 so that a single back press from the menu closes the screen.
        navLevel += 1;

        // Start state: menu only, with every conditional picker, the result area and the hp1/hp2
        // rows hidden.
        secondScroll.setVisibility(View.GONE);
        phaseLayout.setVisibility(View.GONE);
        currentSetLayout.setVisibility(View.GONE);
        voltageLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        hp1Layout.setVisibility(View.GONE);
        hp2Layout.setVisibility(View.GONE);

        // Android calls this also for the initial selection when the spinner is first laid out, so
        // phaseSelect holds a code before any calculation runs. Any entry other than Single Phase
        // counts as three phase.
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ("Single Phase".equals(phaseItems.get(position))) {
                    phaseSelect.setText("S_1");
                    voltageLayout.setVisibility(View.GONE);
                } else {
                    phaseSelect.setText("S_3");
                    voltageLayout.setVisibility(View.VISIBLE);
                }
                // Outputs are cleared because they were computed for the previous phase.
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // DC formulas use neither efficiency nor power factor, so those rows are hidden for DC;
        // both AC entries show them, and only the three-phase entry shows the voltage picker.
        currentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ("DC Current".equals(currentItems.get(position))) {
                    currentSelect.setText("DC");
                    voltageLayout.setVisibility(View.GONE);
                    inEffLayout.setVisibility(View.GONE);
                    inPfLayout.setVisibility(View.GONE);
                } else {
                    if ("AC-Single phase".equals(currentItems.get(position))) {
                        currentSelect.setText("S_1");
                        voltageLayout.setVisibility(View.GONE);
                    } else {
                        currentSelect.setText("S_3");
                        voltageLayout.setVisibility(View.VISIBLE);
                    }
                    inEffLayout.setVisibility(View.VISIBLE);
                    inPfLayout.setVisibility(View.VISIBLE);
                }
                // Old outputs are cleared since they belong to the previous current type.
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // L_L makes the three-phase formulas use √3 and L_N makes them use 3.
        voltageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ("Line to line volt".equals(voltageItems.get(position))) {
                    voltageSelect.setText("L_L");
                } else {
                    voltageSelect.setText("L_N");
                }
                clearResults();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each in-screen menu handler follows one pattern: set title and header colour, lower
        // navLevel, swap the scroll areas, then show one result row, one button row and just the
        // input rows its formula reads. This one shows the kW and voltage inputs plus the
        // current-type picker.
        kwToAmps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("KW to Amps Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.VISIBLE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.VISIBLE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.VISIBLE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.VISIBLE);
                inPfLayout.setVisibility(View.GONE);
                currentSetLayout.setVisibility(View.VISIBLE);
                // The voltage picker is shown only for S_3; for other codes its visibility is left
                // as the back handler or a spinner listener last set it.
                if (currentSelect.getText().toString().equals("S_3")) {
                    voltageLayout.setVisibility(View.VISIBLE);
                }
                // The lines above hid efficiency and power factor unconditionally; here they are
                // turned back on for the AC codes so they match the stored current type.
                if (currentSelect.getText().toString().equals("DC")) {
                    inEffLayout.setVisibility(View.GONE);
                    inPfLayout.setVisibility(View.GONE);
                } else {
                    inEffLayout.setVisibility(View.VISIBLE);
                    inPfLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reads amps and kW with no current-type picker, because this formula has no phase, power
        // factor or efficiency terms.
        ampsToVolt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("Amps to Volt Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.VISIBLE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.VISIBLE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.VISIBLE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.VISIBLE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.GONE);
                inPfLayout.setVisibility(View.GONE);
            }
        });

        // Shows amps and voltage inputs and the current-type picker; the kW result row is the
        // output.
        ampsToKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("Amps to KW Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.VISIBLE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.VISIBLE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.VISIBLE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.GONE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.VISIBLE);
                inPfLayout.setVisibility(View.GONE);
                currentSetLayout.setVisibility(View.VISIBLE);
                if (currentSelect.getText().toString().equals("S_3")) {
                    voltageLayout.setVisibility(View.VISIBLE);
                }
                if (currentSelect.getText().toString().equals("DC")) {
                    inEffLayout.setVisibility(View.GONE);
                    inPfLayout.setVisibility(View.GONE);
                } else {
                    inEffLayout.setVisibility(View.VISIBLE);
                    inPfLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Uses the phase spinner instead of the current-type spinner; efficiency and power factor
        // stay hidden because the kVA formula does not use them.
        ampsToKva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("Amps to KVA Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                phaseLayout.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.VISIBLE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.VISIBLE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.VISIBLE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.GONE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.VISIBLE);
                inPfLayout.setVisibility(View.GONE);
                // phaseSelect was set by the spinner's initial callback, so S_3 here means three
                // phase is the current choice.
                if (phaseSelect.getText().toString().equals("S_3")) {
                    voltageLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens in kW to HP mode: that radio is checked and coloured, the other set to black, and
        // both outputs cleared so a value from the other direction does not remain.
        kwToHp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("KW to HP Calculator");
                kwHpRadio.setChecked(true);
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                kwHpRadio.setTextColor(Color.parseColor("#138554"));
                hpKwRadio.setTextColor(Color.parseColor("#000000"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.VISIBLE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.VISIBLE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.VISIBLE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.GONE);
                inPfLayout.setVisibility(View.GONE);
                hp1Layout.setVisibility(View.VISIBLE);
                hp2Layout.setVisibility(View.VISIBLE);
                outputHp.setText("");
                outputKw.setText("");
            }
        });

        // Switching direction blanks both power inputs; calculateHp relies on this, since it picks
        // the direction from whether the kW field is empty.
        kwHpRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("KW to HP Calculator");
                kwHpRadio.setTextColor(Color.parseColor("#138554"));
                hpKwRadio.setTextColor(Color.parseColor("#000000"));
                inputHp.setText("");
                inputKw.setText("");
                outputHp.setText("");
                outputKw.setText("");
                hpLayout.setVisibility(View.VISIBLE);
                kwLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.VISIBLE);
            }
        });

        // HP to kW mode: the HP input and the kW result row are shown, the kW input and the HP
        // result row hidden, with both fields and both outputs cleared for the same reason as
        // above.
        hpKwRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("HP to KW Calculator");
                kwHpRadio.setTextColor(Color.parseColor("#000000"));
                hpKwRadio.setTextColor(Color.parseColor("#138554"));
                inputHp.setText("");
                inputKw.setText("");
                outputHp.setText("");
                outputKw.setText("");
                inHpLayout.setVisibility(View.VISIBLE);
                inKwLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.VISIBLE);
            }
        });

        // Shows kW and hours inputs; no phase or current pickers are involved.
        kwToKwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("KW to KWh Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.VISIBLE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.VISIBLE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.VISIBLE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.VISIBLE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.GONE);
                inPfLayout.setVisibility(View.GONE);
            }
        });

        // Shows kVA and power factor inputs; the power factor field keeps its last value, 0.80
        // after a reset.
        kvaToKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("KVA to KW Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.VISIBLE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.VISIBLE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.GONE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.VISIBLE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.GONE);
                inPfLayout.setVisibility(View.VISIBLE);
            }
        });

        // Shows HP and voltage inputs and the current-type picker, with the amps result row as
        // output.
        hpToAmps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("HP to Amps Calculator");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                ampsLayout.setVisibility(View.VISIBLE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.GONE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.VISIBLE);
                btnPfLayout.setVisibility(View.GONE);
                inAmpsLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.VISIBLE);
                inKwLayout.setVisibility(View.GONE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.GONE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.VISIBLE);
                inPfLayout.setVisibility(View.GONE);
                currentSetLayout.setVisibility(View.VISIBLE);
                if (currentSelect.getText().toString().equals("S_3")) {
                    voltageLayout.setVisibility(View.VISIBLE);
                }
                // As in the KW to Amps handler, efficiency and power factor rows are re-shown only
                // for the AC codes.
                if (currentSelect.getText().toString().equals("DC")) {
                    inEffLayout.setVisibility(View.GONE);
                    inPfLayout.setVisibility(View.GONE);
                } else {
                    inEffLayout.setVisibility(View.VISIBLE);
                    inPfLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Starts a separate activity; navLevel is left unchanged because this screen stays on the
        // menu.
        ampKwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getApplication(), Amp_KwhActivity.class);
                startActivity(intent);
            }
        });

        powerFactor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setClass(getApplication(), Power_FactorActivity.class);
                startActivity(intent);
            }
        });

        // Hides the phase picker explicitly, since the Amps to KVA calculator may have left it
        // visible.
        pfKwKvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headText.setText("P.F from KW & KVAR");
                headLayout.setBackgroundColor(Color.parseColor("#138554"));
                navLevel--;
                mainScroll.setVisibility(View.GONE);
                secondScroll.setVisibility(View.VISIBLE);
                phaseLayout.setVisibility(View.GONE);
                ampsLayout.setVisibility(View.GONE);
                kvaLayout.setVisibility(View.GONE);
                kwLayout.setVisibility(View.GONE);
                kwhLayout.setVisibility(View.GONE);
                voltLayout.setVisibility(View.GONE);
                hpLayout.setVisibility(View.GONE);
                pfLayout.setVisibility(View.VISIBLE);
                btnAmpsLayout.setVisibility(View.GONE);
                btnKwLayout.setVisibility(View.GONE);
                btnKvaKwLayout.setVisibility(View.GONE);
                btnHpLayout.setVisibility(View.GONE);
                btnKwhLayout.setVisibility(View.GONE);
                btnVoltLayout.setVisibility(View.GONE);
                btnKvaLayout.setVisibility(View.GONE);
                btnHpAmpsLayout.setVisibility(View.GONE);
                btnPfLayout.setVisibility(View.VISIBLE);
                inAmpsLayout.setVisibility(View.GONE);
                inHpLayout.setVisibility(View.GONE);
                inKwLayout.setVisibility(View.VISIBLE);
                inWattsLayout.setVisibility(View.GONE);
                inKvarLayout.setVisibility(View.VISIBLE);
                inHoursLayout.setVisibility(View.GONE);
                inKvaLayout.setVisibility(View.GONE);
                inEffLayout.setVisibility(View.GONE);
                inVoltLayout.setVisibility(View.GONE);
                inPfLayout.setVisibility(View.GONE);
            }
        });

        // Checks kW, then voltage, then for AC efficiency and power factor; the first missing one
        // gets focus, an error mark and a toast, and nothing is computed. Only empty text and a
        // lone "." are rejected; any other text goes to Double.parseDouble, which throws
        // NumberFormatException for text it cannot parse.
        calculateAmps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputKw.getText().toString().equals("") && !inputKw.getText().toString().equals(".")) {
                    if (!inputVolt.getText().toString().equals("") && !inputVolt.getText().toString().equals(".")) {
                        if (currentSelect.getText().toString().equals("DC")) {
                            // DC: I = kW × 1000 / V; 2 kW at 230 V gives 8.695…, shown as 8.7 by
                            // pattern 0.##. The full value goes through `result` as text and is
                            // parsed back; a voltage of 0 gives Infinity, which parses back the
                            // same way.
                            result.setText(String.valueOf(Double.parseDouble(inputKw.getText().toString()) * 1000 / Double.parseDouble(inputVolt.getText().toString())));
                            outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                        } else {
                            if (inputEff.getText().toString().equals("") || inputEff.getText().toString().equals(".")) {
                                inputEff.requestFocus();
                                inputEff.setError("Enter motor Efficiency");
                                showToast("Enter motor Efficiency");
                            } else if (inputPf.getText().toString().equals("") || inputPf.getText().toString().equals(".")) {
                                inputPf.requestFocus();
                                inputPf.setError("Enter power factor");
                                showToast("Enter power factor");
                            } else {
                                if (currentSelect.getText().toString().equals("S_1")) {
                                    // Single-phase AC: I = W / (V × PF × eff/100); 2 kW, 230 V, PF
                                    // 0.8, efficiency 100 gives 2000 / 184 = 10.869…, shown 10.87.
                                    result.setText(String.valueOf((Double.parseDouble(inputKw.getText().toString()) * 1000) / (Double.parseDouble(inputVolt.getText().toString()) * (Double.parseDouble(inputPf.getText().toString()) * (Double.parseDouble(inputEff.getText().toString()) / 100)))));
                                    outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                                } else if (voltageSelect.getText().toString().equals("L_L")) {
                                    // Reached for S_3 with line-to-line voltage, adding √3 to the
                                    // divisor: 2 kW, 400 V, PF 0.8, efficiency 100 gives 2000 /
                                    // 554.26 ≈ 3.608, shown 3.61.
                                    result.setText(String.valueOf((Double.parseDouble(inputKw.getText().toString()) * 1000) / (Double.parseDouble(inputVolt.getText().toString()) * (Double.parseDouble(inputPf.getText().toString()) * (Math.sqrt(3) * (Double.parseDouble(inputEff.getText().toString()) / 100))))));
                                    outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                                } else {
                                    // Line-to-neutral uses 3 instead of √3: 2 kW, 230 V, PF 0.8,
                                    // efficiency 100 gives 2000 / 552 ≈ 3.623, shown 3.62.
                                    result.setText(String.valueOf((Double.parseDouble(inputKw.getText().toString()) * 1000) / (Double.parseDouble(inputVolt.getText().toString()) * (Double.parseDouble(inputPf.getText().toString()) * (Double.parseDouble(inputEff.getText().toString()) / 100 * 3)))));
                                    outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                                }
                            }
                        }
                    } else {
                        inputVolt.requestFocus();
                        inputVolt.setError("Enter voltage");
                        showToast("Enter voltage");
                    }
                } else {
                    inputKw.requestFocus();
                    inputKw.setError("Enter power");
                    showToast("Enter power");
                }

            }
        });

        // V = kW × 1000 / A, with no phase or power factor terms; 2 kW at 10 A gives 200. Amps are
        // checked before kW, so with both empty the amps field gets the error.
        calculateVolt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputAmps.getText().toString().equals("") && !inputAmps.getText().toString().equals(".")) {
                    if (!inputKw.getText().toString().equals("") && !inputKw.getText().toString().equals(".")) {
                        result.setText(String.valueOf(Double.parseDouble(inputKw.getText().toString()) * 1000 / Double.parseDouble(inputAmps.getText().toString())));
                        outputVolt.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                    } else {
                        inputKw.requestFocus();
                        inputKw.setError("Enter power");
                        showToast("Enter power");
                    }
                } else {
                    inputAmps.requestFocus();
                    inputAmps.setError("Enter Amps");
                    showToast("Enter Amps");
                }
            }
        });

        // Same validation order and branch structure as the amps calculation, but the result is in
        // kW and formatted with pattern 0.###, keeping up to three decimals.
        calculateKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputAmps.getText().toString().equals("") && !inputAmps.getText().toString().equals(".")) {
                    if (!inputVolt.getText().toString().equals("") && !inputVolt.getText().toString().equals(".")) {
                        if (currentSelect.getText().toString().equals("DC")) {
                            // DC: kW = A × V / 1000; 10 A at 230 V gives 2.3.
                            result.setText(String.valueOf(Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) / 1000));
                            outputKw.setText(new DecimalFormat("0.###").format(Double.parseDouble(result.getText().toString())));
                        } else {
                            if (inputEff.getText().toString().equals("") || inputEff.getText().toString().equals(".")) {
                                inputEff.requestFocus();
                                inputEff.setError("Enter motor Efficiency");
                                showToast("Enter motor Efficiency");
                            } else if (inputPf.getText().toString().equals("") || inputPf.getText().toString().equals(".")) {
                                inputPf.requestFocus();
                                inputPf.setError("Enter power factor");
                                showToast("Enter power factor");
                            } else {
                                if (currentSelect.getText().toString().equals("S_1")) {
                                    // Single-phase AC: eff/100 × A × V × PF / 1000; 10 A, 230 V,
                                    // PF 0.8, efficiency 100 gives 1.84.
                                    result.setText(String.valueOf(Double.parseDouble(inputEff.getText().toString()) / 100 * Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) * Double.parseDouble(inputPf.getText().toString()) / 1000));
                                    outputKw.setText(new DecimalFormat("0.###").format(Double.parseDouble(result.getText().toString())));
                                } else if (voltageSelect.getText().toString().equals("L_L")) {
                                    // Three-phase line to line multiplies by √3: 10 A, 400 V, PF
                                    // 0.8, efficiency 100 gives 5.5425…, shown 5.543.
                                    result.setText(String.valueOf(Double.parseDouble(inputEff.getText().toString()) / 100 * Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) * Double.parseDouble(inputPf.getText().toString()) * Math.sqrt(3) / 1000));
                                    outputKw.setText(new DecimalFormat("0.###").format(Double.parseDouble(result.getText().toString())));
                                } else {
                                    // Three-phase line to neutral multiplies by 3: 10 A, 230 V, PF
                                    // 0.8, efficiency 100 gives 5.52.
                                    result.setText(String.valueOf(Double.parseDouble(inputEff.getText().toString()) / 100 * Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) * Double.parseDouble(inputPf.getText().toString()) * 3 / 1000));
                                    outputKw.setText(new DecimalFormat("0.###").format(Double.parseDouble(result.getText().toString())));
                                }
                            }
                        }
                    } else {
                        inputVolt.requestFocus();
                        inputVolt.setError("Enter voltage");
                        showToast("Enter voltage");
                    }
                } else {
                    inputAmps.requestFocus();
                    inputAmps.setError("Enter Amps");
                    showToast("Enter Amps");
                }

            }
        });

        // Branches on phaseSelect rather than currentSelect and uses neither power factor nor
        // efficiency, so only amps and voltage are checked.
        calculateKva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputAmps.getText().toString().equals("") && !inputAmps.getText().toString().equals(".")) {
                    if (!inputVolt.getText().toString().equals("") && !inputVolt.getText().toString().equals(".")) {
                        if (phaseSelect.getText().toString().equals("S_1")) {
                            // Single phase: kVA = A × V / 1000; 10 A at 230 V gives 2.3.
                            result.setText(String.valueOf(Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) / 1000));
                            outputKva.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                        } else if (voltageSelect.getText().toString().equals("L_L")) {
                            // Line to line: × √3; 10 A at 400 V gives 6.928…, shown 6.93.
                            result.setText(String.valueOf(Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) * Math.sqrt(3) / 1000));
                            outputKva.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                        } else {
                            // Line to neutral: × 3; 10 A at 230 V gives 6.9.
                            result.setText(String.valueOf(Double.parseDouble(inputAmps.getText().toString()) * Double.parseDouble(inputVolt.getText().toString()) * 3 / 1000));
                            outputKva.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                        }
                    } else {
                        inputVolt.requestFocus();
                        inputVolt.setError("Enter voltage");
                        showToast("Enter voltage");
                    }
                } else {
                    inputAmps.requestFocus();
                    inputAmps.setError("Enter Amps");
                    showToast("Enter Amps");
                }

            }
        });

        // The direction comes from whether the kW field is empty: empty means HP to kW from the HP
        // field, otherwise kW to HP. In the else branch the kW text is already non-empty, so there
        // only a lone "." is rejected.
        calculateHp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputKw.getText().toString().equals("")) {
                    if (inputHp.getText().toString().equals("") || inputHp.getText().toString().equals(".")) {
                        inputHp.requestFocus();
                        inputHp.setError("Enter power");
                        showToast("Enter power");
                    } else {
                        // HP to kW: hp × 746 / 1000; 2 hp gives 1.492, formatted with up to three
                        // decimals.
                        result.setText(String.valueOf(Double.parseDouble(inputHp.getText().toString()) * 746 / 1000));
                        outputKw.setText(new DecimalFormat("0.###").format(Double.parseDouble(result.getText().toString())));
                    }
                } else {
                    if (inputKw.getText().toString().equals("") || inputKw.getText().toString().equals(".")) {
                        inputKw.requestFocus();
                        inputKw.setError("Enter power");
                        showToast("Enter power");
                    } else {
                        // kW to HP: kW × 1000 × 0.001340483, formatted directly without passing
                        // through `result`; 1.5 kW gives 2.0107…, shown 2.01.
                        outputHp.setText(new DecimalFormat("0.##").format(Double.parseDouble(inputKw.getText().toString()) * 1000 * 0.001340483));
                    }
                }
            }
        });

        // kWh = kW × hours; 1.5 kW for 4 h gives 6. Power is checked before time.
        calculateKwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputKw.getText().toString().equals("") && !inputKw.getText().toString().equals(".")) {
                    if (!inputHours.getText().toString().equals("") && !inputHours.getText().toString().equals(".")) {
                        result.setText(String.valueOf(Double.parseDouble(inputKw.getText().toString()) * Double.parseDouble(inputHours.getText().toString())));
                        outputKwh.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                    } else {
                        inputHours.requestFocus();
                        inputHours.setError("Enter Time");
                        showToast("Enter Time");
                    }
                } else {
                    inputKw.requestFocus();
                    inputKw.setError("Enter Power");
                    showToast("Enter Power");
                }
            }
        });

        // kW = kVA × PF, with no efficiency term; 10 kVA at PF 0.8 gives 8.
        calculateKvaKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputKva.getText().toString().equals("") && !inputKva.getText().toString().equals(".")) {
                    if (!inputPf.getText().toString().equals("") && !inputPf.getText().toString().equals(".")) {
                        result.setText(String.valueOf(Double.parseDouble(inputKva.getText().toString()) * Double.parseDouble(inputPf.getText().toString())));
                        outputKw.setText(new DecimalFormat("0.###").format(Double.parseDouble(result.getText().toString())));
                    } else {
                        inputPf.requestFocus();
                        inputPf.setError("Enter power factor");
                        showToast("Enter power factor");
                    }
                } else {
                    inputKva.requestFocus();
                    inputKva.setError("Enter power in Kva");
                    showToast("Enter power in Kva!!");
                }
            }
        });

        // Same validation order and branches as the KW to Amps calculation, with hp × 746 watts in
        // place of kW × 1000.
        calculateHpAmps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputHp.getText().toString().equals("") && !inputHp.getText().toString().equals(".")) {
                    if (!inputVolt.getText().toString().equals("") && !inputVolt.getText().toString().equals(".")) {
                        if (currentSelect.getText().toString().equals("DC")) {
                            // DC writes straight to the output without `result`: 2 hp at 230 V
                            // gives 1492 / 230 ≈ 6.487, shown 6.49.
                            outputAmps.setText(new DecimalFormat("0.##").format((Double.parseDouble(inputHp.getText().toString()) * 746) / Double.parseDouble(inputVolt.getText().toString())));
                        } else {
                            if (inputEff.getText().toString().equals("") || inputEff.getText().toString().equals(".")) {
                                inputEff.requestFocus();
                                inputEff.setError("Enter Motor Efficiency");
                                showToast("Enter Motor Efficiency");
                            } else if (inputPf.getText().toString().equals("") || inputPf.getText().toString().equals(".")) {
                                inputPf.requestFocus();
                                inputPf.setError("Enter power factor");
                                showToast("Enter power factor");
                            } else {
                                if (currentSelect.getText().toString().equals("S_1")) {
                                    // Single-phase AC: 2 hp, 230 V, PF 0.8, efficiency 100 gives
                                    // 1492 / 184 ≈ 8.109, shown 8.11.
                                    result.setText(String.valueOf((Double.parseDouble(inputHp.getText().toString()) * 746) / (Double.parseDouble(inputVolt.getText().toString()) * (Double.parseDouble(inputPf.getText().toString()) * (Double.parseDouble(inputEff.getText().toString()) / 100)))));
                                    outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                                } else if (voltageSelect.getText().toString().equals("L_L")) {
                                    // Line to line: 2 hp, 400 V, PF 0.8, efficiency 100 gives 1492
                                    // / 554.26 ≈ 2.692, shown 2.69.
                                    result.setText(String.valueOf((Double.parseDouble(inputHp.getText().toString()) * 746) / (Double.parseDouble(inputVolt.getText().toString()) * (Double.parseDouble(inputPf.getText().toString()) * (Double.parseDouble(inputEff.getText().toString()) / 100 * Math.sqrt(3))))));
                                    outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                                } else {
                                    // Line to neutral: 2 hp, 230 V, PF 0.8, efficiency 100 gives
                                    // 1492 / 552 ≈ 2.703, shown 2.7 because pattern 0.## drops a
                                    // trailing zero.
                                    result.setText(String.valueOf((Double.parseDouble(inputHp.getText().toString()) * 746) / (Double.parseDouble(inputVolt.getText().toString()) * (Double.parseDouble(inputPf.getText().toString()) * (Double.parseDouble(inputEff.getText().toString()) / 100 * 3)))));
                                    outputAmps.setText(new DecimalFormat("0.##").format(Double.parseDouble(result.getText().toString())));
                                }
                            }
                        }
                    } else {
                        inputVolt.requestFocus();
                        inputVolt.setError("Enter voltage");
                        showToast("Enter voltage");
                    }
                } else {
                    inputHp.requestFocus();
                    inputHp.setError("Enter power");
                    showToast("Enter power!!");
                }
            }
        });

        // PF = kW / √(kW² + kVAR²), the cosine of the power triangle; 4 kW and 3 kVAR give 4 / 5,
        // shown 0.80 since pattern 0.00 always keeps two decimals. Both inputs at 0 make this 0 /
        // 0, which gives NaN.
        calculatePf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inputKw.getText().toString().equals("") && !inputKw.getText().toString().equals(".")) {
                    if (!inputKvar.getText().toString().equals("") && !inputKvar.getText().toString().equals(".")) {
                        outputPf.setText(new DecimalFormat("0.00").format(Double.parseDouble(inputKw.getText().toString()) / Math.sqrt(Math.pow(Double.parseDouble(inputKw.getText().toString()),2)+Math.pow(Double.parseDouble(inputKvar.getText().toString()),2))));
                    } else {
                        inputKvar.requestFocus();
                        inputKvar.setError("Enter Reactive Power");
                        showToast("Enter Reactive Power !!!");
                    }
                } else {
                    inputKw.requestFocus();
                    inputKw.setError("Enter Real Power");
                    showToast("Enter Real Power!!!");
                }
            }
        });

        // clearAll clears every calculator's fields, not only the visible ones, and puts
        // efficiency and power factor back to 100 and 0.80.
        resetAmps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetHp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetHpAmps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetKva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetVolt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetKvaKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetKw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetKwh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

        resetPf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAll();
            }
        });

    }

}
