/*
 * Robolectric tests of the cable load screen, which recalculates as inputs change instead of on a
 * button press. type() and click() call TimerTasks.settle() after every change so the
 * recalculation has run before outputs and text colours are read. JUnit makes a new instance for
 * each test method, so the activity built in the field initializer is fresh for every test. The
 * screen's starting inputs are length 100, voltage 230 and cable size 2.5, as the step-button test
 * shows.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CableLoadActivityTest {

    /**
     * The text colours the screen uses for results within limits (GREEN) and over them (RED).
     */
    private static final int GREEN = Color.parseColor("#4caf50");
    private static final int RED = Color.parseColor("#F44336");

    private final CableLoadActivity activity = Robolectric.buildActivity(CableLoadActivity.class).setup().get();

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    private void type(int id, String value) {
        view(id).setText(value);
        TimerTasks.settle();
    }

    private void click(int id) {
        view(id).performClick();
        TimerTasks.settle();
    }

    private void assertColor(int colour, int... ids) {
        for (int id : ids) {
            assertEquals(colour, view(id).getCurrentTextColor());
        }
    }

    private void assertOutputs(String maxLoad, String drop, String dropPct, String loss, String lossPct) {
        assertEquals(maxLoad, text(R.id.max_load));
        assertEquals(drop, text(R.id.voltage_drop));
        assertEquals(dropPct, text(R.id.volt_drop_pct));
        assertEquals(loss, text(R.id.power_loss));
        assertEquals(lossPct, text(R.id.power_loss_pct));
    }

    @Test
    public void startingValuesGiveGreenResults() {
        TimerTasks.settle();
        // The 4.1 V drop is 1.78% of 230 V, shown as 1.8, and the 41.0 W loss is ten times that
        // drop.
        assertOutputs("19", "4.1", "1.8", "41.0", "1.8");
        assertColor(GREEN, R.id.current, R.id.max_load, R.id.textview21, R.id.volt_drop_pct, R.id.core_temp);

        // Germany's locale uses decimal commas, so the unchanged expected texts check that the
        // default locale doesn't affect the formatting.
        Locale.setDefault(Locale.GERMANY);
        type(R.id.length, "100");
        assertOutputs("19", "4.1", "1.8", "41.0", "1.8");
    }

    @Test
    public void overloadAndLargeDropTurnRed() {
        // 25 A is over the 19 A maximum load, so current, max load and textview21 turn red. The
        // loss is 10.2 V × 25 A = 255.0 W, and the 4.4% drop stays green.
        type(R.id.current, "25");
        assertOutputs("19", "10.2", "4.4", "255.0", "4.4");
        assertColor(RED, R.id.current, R.id.max_load, R.id.textview21);
        assertColor(GREEN, R.id.volt_drop_pct);

        // Doubling the length doubles the drop: 20.4 V is 8.87% of 230 V, shown as 8.9, and that
        // turns red.
        type(R.id.length, "200");
        assertEquals("8.9", text(R.id.volt_drop_pct));
        assertColor(RED, R.id.volt_drop_pct);
    }

    @Test
    public void optionsRelabelAndRecompute() {
        // Each option button toggles and relabels itself. Aluminum lowers the maximum load and
        // raises the drop. For 3 phase the 6.5 V drop stays the same, while the loss grows 1.5
        // times, from 65.0 to 97.5 W.
        click(R.id.copper);
        assertEquals("Aluminum", text(R.id.copper));
        assertOutputs("15", "6.5", "2.8", "65.0", "2.8");

        click(R.id.pvc);
        assertEquals("XLPE 90 C", text(R.id.pvc));
        assertEquals("20", text(R.id.max_load));

        click(R.id.phase);
        assertEquals("3 phase", text(R.id.phase));
        assertOutputs("18", "6.5", "2.8", "97.5", "2.4");
    }

    @Test
    public void stepButtonsMoveThroughTheirLists() {
        // Each row holds an up button, a down button and the field they step. One up and then two
        // downs show the next value, the start value and the value below it.
        int[][] steps = {
                {R.id.mm2_up, R.id.mm2_down, R.id.cable_size},
                {R.id.volt_up, R.id.volt_down, R.id.voltage},
                {R.id.length_up, R.id.length_down, R.id.length}};
        String[][] expected = {{"4", "2.5", "1.5"}, {"400", "230", "110"}, {"110", "100", "90"}};
        for (int i = 0; i < steps.length; i++) {
            click(steps[i][0]);
            assertEquals(expected[i][0], text(steps[i][2]));
            click(steps[i][1]);
            assertEquals(expected[i][1], text(steps[i][2]));
            click(steps[i][1]);
            assertEquals(expected[i][2], text(steps[i][2]));
        }
    }

    @Test
    public void inputsAreClampedAndZeroVoltageZeroesDropAndLoss() {
        // Entries over the limits are rewritten to 1000 A, 90 and 60. A lone "." in both
        // temperatures must then be taken without an exception.
        type(R.id.current, "2000");
        type(R.id.core_temp, "95");
        type(R.id.envir_temp, "70");
        assertEquals("1000", text(R.id.current));
        assertEquals("90", text(R.id.core_temp));
        assertEquals("60", text(R.id.envir_temp));
        type(R.id.core_temp, ".");
        type(R.id.envir_temp, ".");

        // With zero voltage the drop, drop percent, loss and loss percent all show 0.0.
        type(R.id.voltage, "0");
        assertEquals("0.0", text(R.id.voltage_drop));
        assertEquals("0.0", text(R.id.volt_drop_pct));
        assertEquals("0.0", text(R.id.power_loss));
        assertEquals("0.0", text(R.id.power_loss_pct));
    }
}
