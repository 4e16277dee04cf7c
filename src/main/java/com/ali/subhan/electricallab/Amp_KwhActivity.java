/*
 * Converts current, voltage and power factor into kilowatts, and kilowatts times a time value into
 * kilowatt-hours. Picking from the spinner writes "S_1" or "S_3" into phaseText, and calculate
 * reads that marker to choose the single-phase formula or the three-phase one with √3. The
 * calculate button checks four fields in a fixed order, then parses three and calls calculate.
 * calculate writes the raw kW value to resultText and a rounded copy to kwText. kwhUpdate then
 * parses kwText back and multiplies it by the time field. Intermediate values pass between these
 * steps through TextViews rather than fields.
 */
package com.ali.subhan.electricallab;

import android.os.Bundle;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class Amp_KwhActivity extends AppCompatActivity {

    private Spinner phaseSpinner;


    /**
     * phaseText holds only the phase marker; kwText and kwhText show the rounded results.
     */
    private TextView phaseText,kwhText,kwText;
    private EditText currentInput,voltageInput,powerFactorInput,timeInput;

    /**
     * Hold the unrounded results as strings; each rounded display value is produced by parsing
     * these back.
     */
    private TextView resultText,kwhResultText;

    private ArrayList<String> phases = new ArrayList<String>();


    /**
     * Example: 10 A, 230 V, pf 0.8 single phase gives 10*230*0.8/1000 = 1.84 kW; the same inputs
     * in three phase give 1.84*1.7320508 ≈ 3.18697, shown as "3.187".
     */
    private void calculate(double voltage,double current,double power_factor){
        // Any text other than exactly "S_1" takes the three-phase branch.
        if (phaseText.getText().toString().equals("S_1")){
            resultText.setText(String.valueOf(current*voltage*power_factor/1000));
            // Locale.US symbols force '.' as the decimal separator, so kwhUpdate can parse kwText
            // with Double.parseDouble; a comma-separator locale would make that parse fail.
            kwText.setText(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(resultText.getText().toString())));
        }
        else{
            resultText.setText(String.valueOf(current*voltage*power_factor*Math.sqrt(3)/1000));
            kwText.setText(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(resultText.getText().toString())));
        }
        // Must run after kwText is set, because kwhUpdate reads kW from it.
        kwhUpdate();
    }

    /**
     * Multiplies the rounded kW in kwText, not the raw result, by the time field. For example
     * "1.84" and time 5 give 9.2, shown as "9.2" with at most two decimals.
     */
    private void kwhUpdate(){
        double time = Double.parseDouble(timeInput.getText().toString());
        double kw = Double.parseDouble(kwText.getText().toString());

        kwhResultText.setText(String.valueOf(kw * time));
        kwhText.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(kwhResultText.getText().toString())));

    }

    private void showToast(String message){
        Toast.makeText(getApplicationContext(),message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amp__kwh);

        phaseSpinner = findViewById(R.id.spinner1);
        currentInput = findViewById(R.id.input_amps);

        voltageInput = findViewById(R.id.input_volt);
        powerFactorInput = findViewById(R.id.input_power_factor);
        timeInput = findViewById(R.id.time);

        Button resetButton = findViewById(R.id.reset);
        Button calculateButton = findViewById(R.id.calculate);
        kwText = findViewById(R.id.kw);
        kwhText = findViewById(R.id.kwh);
        phaseText = findViewById(R.id.phase_select);
        resultText = findViewById(R.id.result);
        kwhResultText= findViewById(R.id.result_kwh);

        // Hidden at start; this class never makes it visible again.
        LinearLayout kLayout = findViewById(R.id.linear12);
        kLayout.setVisibility(View.GONE);
        phases.add("Single Phase");
        phases.add("Three Phase");
        // The adapter keeps the list order, so the spinner position indexes phases directly in
        // onItemSelected.
        ArrayAdapter<String> phaseAdapter = new ArrayAdapter<>(getBaseContext(),R.layout.spinner_phase,phases);
        phaseSpinner.setAdapter(phaseAdapter);

        /*────────── Reset Button ──────────*/
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voltageInput.setText("");
                currentInput.setText("");
                // Power factor goes back to the 0.80 default rather than blank; resultText,
                // kwhResultText and the phase marker are left as they were.
                powerFactorInput.setText("0.80");
                timeInput.setText("");
                kwhText.setText("");
                kwText.setText("");
            }
        });

        /*────────── Calculate Button ──────────*/
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first field that is empty or just "." gets focus, an error and a toast, and
                // nothing is computed; a lone "." would make Double.parseDouble throw.
                if (currentInput.getText().toString().equals("")||currentInput.getText().toString().equals(".")){
                    currentInput.requestFocus();
                    currentInput.setError("Enter Current in Amperes");
                    showToast("Enter Current in Amperes");
                } else if (voltageInput.getText().toString().equals("")||voltageInput.getText().toString().equals(".")){
                    voltageInput.requestFocus();
                    voltageInput.setError("Enter Voltage in Volts");
                    showToast("Enter Voltage in Volts");
                } else if (powerFactorInput.getText().toString().equals("")||powerFactorInput.getText().toString().equals(".")){
                    powerFactorInput.requestFocus();
                    powerFactorInput.setError("Enter Power factor");
                    showToast("Enter Power factor");
                } else if (timeInput.getText().toString().equals("")||timeInput.getText().toString().equals(".")){
                    timeInput.requestFocus();
                    timeInput.setError("Enter Time");
                    showToast("Enter Time");
                }
                else {
                    // Time is not parsed here; kwhUpdate reads timeInput itself.
                    double current = Double.parseDouble(currentInput.getText().toString());
                    double voltage = Double.parseDouble(voltageInput.getText().toString());
                    double power_factor =  Double.parseDouble(powerFactorInput.getText().toString());


                    // The arguments go in as voltage, then current, matching calculate's parameter
                    // order.
                    calculate(voltage,current,power_factor);

                }
            }
        });


        /*────────── Phase Selection ──────────*/
        phaseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Compares the label rather than the position, so any label other than "Single
                // Phase" maps to "S_3".
                if ("Single Phase".equals(phases.get(position))){
                    phaseText.setText("S_1");
                }
                else{
                    phaseText.setText("S_3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




    }



}
