/*
 * Robolectric tests of the amps-to-kW/kWh screen. The screen is opened through the calculator
 * menu, so it starts with the intent a user's tap would give it. calculate() picks the phase first
 * and idles the main looper so the spinner's selection callback has run before the inputs are
 * filled and the button is clicked. Each test then reads the output views as text.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Amp_KwhActivityTest {

    private Amp_KwhActivity activity;

    @Before
    public void open() {
        activity = ElectricalcalculatorActivityTest.openFromMenu(R.id.amp_to_kwh, Amp_KwhActivity.class);
    }

    /**
     * phase is a spinner position: the tests use 0 for single phase and 1 for three phase.
     */
    private void calculate(int phase, String amps, String volts, String hours) {
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(phase);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input_amps)).setText(amps);
        ((EditText) activity.findViewById(R.id.input_volt)).setText(volts);
        ((EditText) activity.findViewById(R.id.time)).setText(hours);
        activity.findViewById(R.id.calculate).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void kwAndKwhForSingleAndThreePhase() {
        assertEquals(View.GONE, activity.findViewById(R.id.linear12).getVisibility());
        // 1.84 is 10 A × 230 V × the default 0.80 power factor / 1000, and 3.68 is that over 2
        // hours.
        calculate(0, "10", "230", "2");
        assertEquals("1.84", text(R.id.kw));
        assertEquals("3.68", text(R.id.kwh));

        // 5.543 is √3 × 10 × 400 × 0.80 / 1000 = 5.5426 rounded, and 11.09 is 2 hours of it,
        // 11.085 rounded up.
        calculate(1, "10", "400", "2");
        assertEquals("5.543", text(R.id.kw));
        assertEquals("11.09", text(R.id.kwh));

        // The German locale writes decimal commas, so keeping the same expected texts shows that
        // the output ignores the default locale.
        Locale.setDefault(Locale.GERMANY);
        calculate(0, "10", "230", "2");
        assertEquals("1.84", text(R.id.kw));
        assertEquals("3.68", text(R.id.kwh));
    }

    @Test
    public void emptyCurrentAsksForIt() {
        // An empty current stops the calculation: the field gets the error, the same text is
        // toasted and kw stays empty.
        calculate(0, "", "230", "2");
        assertEquals("Enter Current in Amperes", ((EditText) activity.findViewById(R.id.input_amps)).getError().toString());
        assertEquals("Enter Current in Amperes", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.kw));
    }

    @Test
    public void resetEmptiesFieldsAndRestoresPowerFactor() {
        ((EditText) activity.findViewById(R.id.input_power_factor)).setText("0.5");
        // The changed power factor must go back to 0.80 on reset, while the inputs and both
        // outputs are emptied.
        calculate(0, "10", "230", "2");
        activity.findViewById(R.id.reset).performClick();
        assertEquals("", text(R.id.input_amps) + text(R.id.input_volt) + text(R.id.time) + text(R.id.kw) + text(R.id.kwh));
        assertEquals("0.80", text(R.id.input_power_factor));
    }
}
