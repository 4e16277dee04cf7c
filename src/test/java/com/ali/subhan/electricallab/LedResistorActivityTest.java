/*
 * Robolectric tests of the LED resistor screen, which recomputes as each field changes. The three
 * inputs give the resistor value and its power. They also set the labels of a circuit drawing
 * whose indicator background switches between the on and off LED drawables.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LedResistorActivityTest {

    /**
     * Field initializers run in textual order, so the activity exists before source and led look
     * up their views. JUnit builds a new instance, and so a new activity, for every test.
     */
    private final LedResistorActivity activity = Robolectric.buildActivity(LedResistorActivity.class).setup().get();
    private final EditText source = activity.findViewById(R.id.source_volt);
    private final EditText led = activity.findViewById(R.id.led_volt);

    /** Enters source volts, LED volts and LED mA one field at a time, letting the timer tasks run. */
    private void enter(String sourceVolt, String ledVolt, String milliamps) {
        String[] values = {sourceVolt, ledVolt, milliamps};
        int[] ids = {R.id.source_volt, R.id.led_volt, R.id.led_current};
        for (int i = 0; i < 3; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
            TimerTasks.settle();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads which drawable resource the indicator's background was created from.
     */
    private int indicator() {
        return shadowOf(activity.findViewById(R.id.linear17).getBackground()).getCreatedFromResId();
    }

    @Test
    public void computesResistorPowerAndDrawing() {
        // (12 − 2) V / 0.020 A = 500 Ω, and 10 V × 0.020 A = 0.2 W.
        enter("12", "2", "20");
        assertEquals("500Ω", text(R.id.resistor_result));
        assertEquals("0.2Watt", text(R.id.watts_result));
        assertEquals("500Ω", text(R.id.out_res));
        assertEquals("12Volt", text(R.id.out_volt));
        assertEquals("2Volt", text(R.id.led_out));
        assertEquals(R.drawable.on_led, indicator());
        // (5 − 3.2) / 0.007 = 257.14, shown as 257Ω.
        enter("5", "3.2", "7");
        assertEquals("257Ω", text(R.id.resistor_result));

        // Only the voltages change and the 7 mA stays, so 10 / 0.007 = 1428.6 Ω is shown as
        // 1.43KΩ.
        source.setText("12");
        led.setText("2");
        TimerTasks.settle();
        assertEquals("1.43KΩ", text(R.id.resistor_result));
    }

    @Test
    public void ledVoltageAtSourceMarksBothVoltages() {
        // Equal source and LED voltages leave no drop. No result is shown, and both voltage fields
        // carry the error.
        enter("5", "5", "20");
        assertEquals("", text(R.id.resistor_result));
        assertEquals("", text(R.id.watts_result));
        assertEquals("Enter Correct Value", source.getError().toString());
        assertEquals("Enter Correct Value", led.getError().toString());
    }

    @Test
    public void emptyFieldRestoresPlaceholders() {
        enter("12", "2", "20");
        enter("12", "", "20");
        assertEquals("", text(R.id.resistor_result));
        assertEquals("Resistor", text(R.id.out_res));
        assertEquals("Source volt", text(R.id.out_volt));
        assertEquals("LED", text(R.id.led_out));
        assertEquals(R.drawable.off_led, indicator());
    }

    @Test
    public void gigaohmsUpTo1000AreShownInGigaohms() {
        // (100000 − 2) / 0.00005 ≈ 2.0 × 10^9 Ω, shown as 2GΩ.
        enter("100000", "2", "0.05");
        assertEquals("2GΩ", text(R.id.resistor_result));
        // (30000000 − 2) / 0.00002 ≈ 1500 GΩ is over 1000 GΩ, so it is only toasted as Invalid
        // Value.
        enter("30000000", "2", "0.02");
        assertEquals("Invalid Value", ShadowToast.getTextOfLatestToast());
    }
}
