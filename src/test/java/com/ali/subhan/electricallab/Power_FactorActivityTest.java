/*
 * Robolectric tests of the power factor screen, opened through the calculator menu like a user
 * would. calculate() selects the phase and idles the looper before filling kW, amps and volts and
 * clicking, so the new selection is in effect when the result is computed. Each test then reads
 * the outputs as text.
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
public class Power_FactorActivityTest {

    private Power_FactorActivity activity;

    @Before
    public void open() {
        activity = ElectricalcalculatorActivityTest.openFromMenu(R.id.power_factor, Power_FactorActivity.class);
    }

    private void calculate(int phase, String kw, String amps, String volts) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(phase);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.input_kw)).setText(kw);
        ((EditText) activity.findViewById(R.id.input_amp)).setText(amps);
        ((EditText) activity.findViewById(R.id.input_volts)).setText(volts);
        activity.findViewById(R.id.calculate).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void powerFactorKvaAndKvarForSingleAndThreePhase() {
        assertEquals("50", text(R.id.input_hz));
        // 2000 W / (10 × 230) VA = 0.87, with 2.3 kVA. kVAR is √(2.3² − 2²) = √1.29 = 1.14.
        calculate(0, "2", "10", "230");
        assertEquals("0.87", text(R.id.out_pf));
        assertEquals("2.3", text(R.id.out_kva));
        assertEquals("1.14", text(R.id.out_kvar));
        assertEquals("68.6", text(R.id.out_uf));
        assertEquals(View.GONE, activity.findViewById(R.id.linear12).getVisibility());

        // 10000 / (√3 × 16 × 400) = 10000 / 11085 = 0.90, with 11.09 kVA.
        calculate(1, "10", "16", "400");
        assertEquals("0.90", text(R.id.out_pf));
        assertEquals("11.09", text(R.id.out_kva));

        // Under the German locale kVAR must still be written with a point.
        Locale.setDefault(Locale.GERMANY);
        calculate(0, "2", "10", "230");
        assertEquals("1.14", text(R.id.out_kvar));
    }

    @Test
    public void emptyPowerAsksForIt() {
        // An empty kW stops the calculation: the field gets the error, the text is toasted and
        // out_pf stays empty.
        calculate(0, "", "10", "230");
        assertEquals("Enter power", ((EditText) activity.findViewById(R.id.input_kw)).getError().toString());
        assertEquals("Enter power", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.out_pf));
    }

    @Test
    public void resetEmptiesFieldsAndRestoresFrequency() {
        ((EditText) activity.findViewById(R.id.input_hz)).setText("60");
        // The 60 Hz set before the calculation must return to 50 after reset.
        calculate(0, "2", "10", "230");
        activity.findViewById(R.id.reset).performClick();
        assertEquals("", text(R.id.input_kw) + text(R.id.input_amp) + text(R.id.input_volts) + text(R.id.out_pf) + text(R.id.out_kva));
        assertEquals("50", text(R.id.input_hz));
    }
}
