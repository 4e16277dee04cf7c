/*
 * Drives the SMD resistor screen under Robolectric: a test types a code into the field, lets the
 * screen's timer tasks finish through TimerTasks.settle, presses calculate, and checks the shown
 * resistance, the toast or the red error styling.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmdResistorActivityTest {

    /**
     * JUnit makes a new instance for every test method, so these initializers give each test a
     * freshly set-up activity and nothing carries over between tests.
     */
    private final SmdResistorActivity activity = Robolectric.buildActivity(SmdResistorActivity.class).setup().get();
    private final EditText code = activity.findViewById(R.id.edittext1);
    private final TextView result = activity.findViewById(R.id.show_result);

    /** Types the code one character at a time, letting each step's timer tasks run. */
    private void type(String text) {
        code.setText("");
        for (int i = 1; i <= text.length(); i++) {
            code.setText(text.substring(0, i));
            // Settling after every character lets the work scheduled by each edit finish before
            // the next edit lands.
            TimerTasks.settle();
        }
    }

    @Test
    public void codesShowTheirResistance() {
        // Three digits are two significant digits times a power of ten, e.g. 472 = 47 × 10² =
        // 4.7KΩ and 220 = 22 × 10⁰ = 22Ω; four digits use three, e.g. 4701 = 470 × 10¹.
        String[][] cases = {{"472", "4.7KΩ"}, {"4701", "4.7KΩ"}, {"103", "10KΩ"}, {"220", "22Ω"}, {"105", "1MΩ"}};
        for (String[] c : cases) {
            type(c[0]);
            activity.findViewById(R.id.calculate).performClick();
            // The code is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], result.getText().toString());
        }
    }

    @Test
    public void pastedOrEditedCodesUseAllTheirDigits() {
        // Set in one step rather than through type(), as a paste would be, and the screen must
        // still read all three digits.
        code.setText("472");
        TimerTasks.settle();
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("4.7KΩ", result.getText().toString());

        type("4701");
        // Replacing the whole typed code must yield 2201 = 220 × 10¹ = 2.2KΩ, not a value left
        // from 4701.
        code.setText("2201");
        TimerTasks.settle();
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("2.2KΩ", result.getText().toString());
    }

    @Test
    public void emptyCodeAsksForValue() {
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkedBoxRejectsFourDigitCode() {
        type("4701");
        // Ticking the box with a four-digit code shows the invalid message and turns both the
        // result and the field red.
        activity.findViewById(R.id.checkbox1).performClick();
        assertEquals("Invalid Value", result.getText().toString());
        assertEquals(Color.RED, result.getCurrentTextColor());
        assertEquals(Color.RED, code.getCurrentTextColor());
    }
}
