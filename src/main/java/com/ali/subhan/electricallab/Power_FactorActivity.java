/*
 * Power-factor calculator for single-phase and three-phase loads. A spinner writes "Single" or
 * "Three" into a text view, and the Calculate button branches on that text. Calculate takes kW,
 * amperes, volts and hertz, then derives power factor, kVA, kVAR and a capacitance in microfarads.
 * Each result is written to a TextView and then parsed back from that text for the next step, so
 * later values use the rounded figures shown on screen. Reset clears the inputs and results and
 * puts 50 back into the frequency field.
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

public class Power_FactorActivity extends AppCompatActivity {

	private EditText powerInput;
	private EditText currentInput;
	private EditText voltageInput;
	private EditText frequencyInput;
	private TextView powerFactorView;
	private TextView kvaView;
	private TextView kvarView;
	private TextView capacitanceView;
	private TextView resultView;
	/**
	 * Holds the phase mode as text ("Single" or "Three"); calculate treats any text other than
	 * "Single" as three-phase.
	 */
	private TextView phaseView;
	/**
	 * The spinner's choices; the selection listener reads this list by position, so its order must
	 * match the adapter.
	 */
	private ArrayList<String> phaseItems = 	new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_power__factor);
		Spinner phase = findViewById(R.id.spinner);
		Button reset = findViewById(R.id.reset);
		Button calculate = findViewById(R.id.calculate);
		powerInput = findViewById(R.id.input_kw);
		voltageInput = findViewById(R.id.input_volts);
		currentInput = findViewById(R.id.input_amp);
		frequencyInput = findViewById(R.id.input_hz);
		powerFactorView = findViewById(R.id.out_pf);
		kvaView = findViewById(R.id.out_kva);
		kvarView = findViewById(R.id.out_kvar);
		capacitanceView = findViewById(R.id.out_uf);
		resultView = findViewById(R.id.result);
		phaseView = findViewById(R.id.phase_selector);
		LinearLayout capacitorBox = findViewById(R.id.linear12);

		capacitorBox.setVisibility(View.GONE);

		phaseItems.add("Single Phase");
		phaseItems.add("Three Phase");
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getBaseContext(),R.layout.spinner_phase, phaseItems);
		phase.setAdapter(adapter);
		//*************** Reset button **************************//
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				powerInput.setText("");
				currentInput.setText("");
				voltageInput.setText("");
				// Frequency is reset to 50 instead of being cleared, so a fresh calculation passes
				// the frequency check. resultView is not cleared, but calculate overwrites it
				// before reading it.
				frequencyInput.setText("50");
				powerFactorView.setText("");
				kvaView.setText("");
				kvarView.setText("");
				capacitanceView.setText("");
			}
		});
		//*************** Calculate button	 **************************//
		calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Fields are checked in the order power, current, voltage, frequency, and only an
				// empty value or a lone "." is rejected. The first failing field gets focus, an
				// error and a toast, and nothing is computed.
				if (powerInput.getText().toString().equals("") || powerInput.getText().toString().equals(".")) {
					powerInput.requestFocus();
					powerInput.setError("Enter power");
					showToast("Enter power");
					return;
				}
			    else if (currentInput.getText().toString().equals("") || currentInput.getText().toString().equals(".")) {
                    currentInput.requestFocus();
                    currentInput.setError("Enter Current in Amperes");
                    showToast("Enter Current in Amperes");
                    return;
                }
				else if (voltageInput.getText().toString().equals("") || voltageInput.getText().toString().equals(".")) {
					voltageInput.requestFocus();
					voltageInput.setError("Enter voltage");
					showToast("Enter voltage");
					return;
				}
			    else if (frequencyInput.getText().toString().equals("") || frequencyInput.getText().toString().equals(".")) {
                    frequencyInput.requestFocus();
                    frequencyInput.setError("Enter frequency");
                    showToast("Enter frequency");
                    return;
                }
				else {
					// Both branches use the same chain: PF, full-precision kVA in resultView,
					// rounded kVA, kVAR from the rounded kVA, then capacitance from the rounded
					// kVAR. Locale.US keeps "." as the decimal separator so Double.parseDouble can
					// read the text back.
					if (phaseView.getText().toString().equals("Single")) {
						// Single-phase power factor is kW × 1000 / (V × I). For example, 2 kW at
						// 10 A and 250 V gives 2000/2500 = 0.80.
						powerFactorView.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((Double.parseDouble(powerInput.getText().toString())*1000)/(Double.parseDouble(currentInput.getText().toString())*Double.parseDouble(voltageInput.getText().toString()))));
						// Unrounded kVA as V × I / 1000, for example 2.5; it is stored as text
						// only so the next line can parse and round it.
						resultView.setText(String.valueOf(((Double.parseDouble(voltageInput.getText().toString())*Double.parseDouble(currentInput.getText().toString()))/1000)));
						kvaView.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format((Double.parseDouble(resultView.getText().toString()))));
						// kVAR is √(kVA² − kW²), using the rounded kVA. For example, √(6.25 − 4) =
						// 1.5.
						kvarView.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Math.sqrt((Double.parseDouble(kvaView.getText().toString())*(Double.parseDouble(kvaView.getText().toString())))-((Double.parseDouble(powerInput.getText().toString())*(Double.parseDouble(powerInput.getText().toString())))))));
						// Capacitance is kVAR × 1000 / (2π f V²) × 10⁶ µF. For example, 1500 / (2π
						// × 50 × 250²) × 10⁶ ≈ 76.39.
						capacitanceView.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(((Double.parseDouble(kvarView.getText().toString())*1000)/(Double.parseDouble(frequencyInput.getText().toString())*(Double.parseDouble(voltageInput.getText().toString()) * Double.parseDouble(voltageInput.getText().toString()))*Math.PI*2)*1e6)));
					}
				    else {
                        // Three-phase power factor divides by √3 × V × I. For example, 10 kW at
                        // 400 V and 20 A gives 10000/13856.4 ≈ 0.72.
                        powerFactorView.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((Double.parseDouble(powerInput.getText().toString())*1000)/(Double.parseDouble(voltageInput.getText().toString())*(Double.parseDouble(currentInput.getText().toString())*Math.sqrt(3)))));
                        // Three-phase kVA, for example 13.856…, which the next line shows as
                        // 13.86.
                        resultView.setText(String.valueOf(((Math.sqrt(3)*Double.parseDouble(voltageInput.getText().toString())*Double.parseDouble(currentInput.getText().toString()))/1000)));
                        kvaView.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format((Double.parseDouble(resultView.getText().toString()))));
                        // The kVAR step here is the same as in the single-phase branch. With 13.86
                        // kVA and 10 kW, √(192.0996 − 100) ≈ 9.6.
                        kvarView.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(Math.sqrt((Double.parseDouble(kvaView.getText().toString())*(Double.parseDouble(kvaView.getText().toString())))-((Double.parseDouble(powerInput.getText().toString())*(Double.parseDouble(powerInput.getText().toString())))))));
                        // Uses the same V² capacitance formula as the single-phase branch.
                        capacitanceView.setText(new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(((Double.parseDouble(kvarView.getText().toString())*1000)/(Double.parseDouble(frequencyInput.getText().toString())*(Double.parseDouble(voltageInput.getText().toString()) * Double.parseDouble(voltageInput.getText().toString()))*Math.PI*2)*1e6)));
                    }
				}
			}
		});

		//*************** Phase Select **************************//

		phase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
									   int i, long l)
			{
				// The position indexes phaseItems. Any entry other than "Single Phase" selects the
				// three-phase branch.
				if("Single Phase".equals(phaseItems.get(i)))
				{phaseView.setText("Single");
				}
				else{
                    phaseView.setText("Three");
                }
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	//*****************Toast**************************//
	private void showToast(String message) {
		// Uses the application context with a short duration; each failed validation calls this
		// once.
		Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
	}
}
