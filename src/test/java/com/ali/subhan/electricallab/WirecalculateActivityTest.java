/*
 * Checks the wire gauge screen, which keeps a main view with AWG and SWG entries and shows one
 * calculator at a time in the same activity. A new activity is built before each test. open()
 * clicks an entry, settles the timer tasks and compares the visibility mask from screen().
 * calculate() sets a gauge and clicks, and assertResults reads the mm, inch and mm² views. Back
 * first returns to the main view; only a second back finishes.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WirecalculateActivityTest {

    /** screen() on the AWG and on the SWG calculator. */
    private static final String AWG = "1111000001";
    /**
     * In both calculators, that calculator's entry view, spinner, field and button show, along
     * with the mm result, while the other group and the exit button are hidden.
     */
    private static final String SWG = "0000111101";

    private WirecalculateActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(WirecalculateActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Which of the views are shown, as a string of 1s and 0s. */
    private String shown(int... ids) {
        StringBuilder mask = new StringBuilder();
        for (int id : ids) {
            // isShown is true only when the view and all its ancestors are visible, so a view
            // inside a hidden group reads 0.
            mask.append(activity.findViewById(id).isShown() ? '1' : '0');
        }
        return mask.toString();
    }

    private void calculate(int field, String gauge, int button) {
        ((TextView) activity.findViewById(field)).setText(gauge);
        activity.findViewById(button).performClick();
    }

    private void assertResults(String mm, String inch, String mm2) {
        assertEquals(mm, text(R.id.mm));
        assertEquals(inch, text(R.id.inch));
        assertEquals(mm2, text(R.id.mm2));
    }

    /** Shown among: AWG entry, spinner, field, calculate; SWG entry, spinner, field, calculate; exit; mm result. */
    private String screen() {
        return shown(R.id.textview1, R.id.spinner1, R.id.edittext1, R.id.awg1calculate, R.id.textview2, R.id.spinner2,
                R.id.edittext2, R.id.swg1calculate, R.id.button5, R.id.mm);
    }

    /** Opens a calculator from the main view (its spinner's first selection lands as on a device). */
    private void open(int entry, String expectedScreen) {
        // Settling runs what the click and the spinner's first selection scheduled before the mask
        // is read.
        activity.findViewById(entry).performClick();
        TimerTasks.settle();
        assertEquals(expectedScreen, screen());
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Settling lets the selection reach the field before the test reads it.
        TimerTasks.settle();
    }

    @Test
    public void awgGaugeGivesDiameterInchesAndArea() {
        open(R.id.textview1, AWG);
        // AWG 36 is 0.005 in, so the diameter is 0.005 × 25.4 = 0.1270 mm and the area is π/4 ×
        // 0.127² ≈ 0.0127 mm².
        calculate(R.id.edittext1, "36", R.id.awg1calculate);
        assertResults("0.1270", "0.005", "0.0127");
        // 0000 is the thickest gauge: 0.460 in gives 11.6840 mm, and π/4 × 11.684² ≈ 107.2193 mm².
        calculate(R.id.edittext1, "0000", R.id.awg1calculate);
        assertResults("11.6840", "0.460", "107.2193");
        calculate(R.id.edittext1, "10", R.id.awg1calculate);
        assertEquals("2.5882", text(R.id.mm));

        select(R.id.spinner1, 8);
        assertEquals("4", text(R.id.edittext1));

        calculate(R.id.edittext1, "", R.id.awg1calculate);
        assertEquals("Enter wire gauge no.#", ShadowToast.getTextOfLatestToast());
        // A lone dot is not a number; the test checks only that the mm result stays empty.
        calculate(R.id.edittext1, ".", R.id.awg1calculate);
        assertEquals("", text(R.id.mm));

        // Locale.GERMANY uses a decimal comma, so expecting the same point-formatted strings shows
        // that the output does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        calculate(R.id.edittext1, "36", R.id.awg1calculate);
        assertResults("0.1270", "0.005", "0.0127");
    }

    @Test
    public void swgGaugeGivesInchesDiameterAndArea() {
        open(R.id.textview2, SWG);
        // SWG 10 is 0.128 in: 0.128 × 25.4 = 3.2512 mm, and π/4 × 3.2512² ≈ 8.3019 mm².
        calculate(R.id.edittext2, "10", R.id.swg1calculate);
        assertResults("3.2512", "0.128", "8.3019");
        // Spinner position 1 fills in 7/0, which is 0.500 in, so it expects 12.700 mm (three
        // decimals, unlike the other cases) and π/4 × 12.7² ≈ 126.6769 mm².
        select(R.id.spinner2, 1);
        assertEquals("7/0", text(R.id.edittext2));
        // Clicks directly, so the text the spinner put in the field is used as it stands.
        activity.findViewById(R.id.swg1calculate).performClick();
        assertResults("12.700", "0.500", "126.6769");

        // Gauges above 50 are refused with a toast and leave all three results blank.
        calculate(R.id.edittext2, "60", R.id.swg1calculate);
        assertEquals("Enter SWG# \u2264 50", ShadowToast.getTextOfLatestToast());
        assertResults("", "", "");
        // On this calculator a lone dot gets the same toast as empty input.
        calculate(R.id.edittext2, ".", R.id.swg1calculate);
        assertEquals("Enter wire gauge no.#", ShadowToast.getTextOfLatestToast());

        Locale.setDefault(Locale.GERMANY);
        calculate(R.id.edittext2, "10", R.id.swg1calculate);
        assertResults("3.2512", "0.128", "8.3019");
    }

    @Test
    public void clearEmptiesFieldAndResults() {
        // Each row holds the entry view, the gauge field, the calculate button and the clear
        // button, AWG first and then SWG.
        int[][] calculators = {{R.id.textview1, R.id.edittext1, R.id.awg1calculate, R.id.button2},
                {R.id.textview2, R.id.edittext2, R.id.swg1calculate, R.id.button4}};
        String[] screens = {AWG, SWG};
        for (int i = 0; i < 2; i++) {
            int[] c = calculators[i];
            open(c[0], screens[i]);
            calculate(c[1], "20", c[2]);
            assertFalse(text(R.id.mm).isEmpty());
            activity.findViewById(c[3]).performClick();
            assertEquals("", text(c[1]));
            assertResults("", "", "");
            // Back plus settle returns to the main view, so the next pass can open the other
            // calculator.
            activity.onBackPressed();
            TimerTasks.settle();
        }
    }

    @Test
    public void backReturnsToMainViewThenFinishes() {
        open(R.id.textview2, SWG);
        calculate(R.id.edittext2, "10", R.id.swg1calculate);
        // The first back shows a hint toast, returns to the main view and clears the SWG field
        // without finishing.
        activity.onBackPressed();
        TimerTasks.settle();
        assertEquals("Press back button again to exit", ShadowToast.getTextOfLatestToast());
        // 1000100010 is the main view: both entries and the exit button show, while the
        // calculators and the mm result do not.
        assertEquals("1000100010", screen());
        assertEquals("", text(R.id.edittext2));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitButtonFinishes() {
        // The exit button shows on the main view and finishes the activity at once, without
        // settling.
        activity.findViewById(R.id.button5).performClick();
        assertTrue(activity.isFinishing());
    }
}
