/*
 * Robolectric tests of the calculator screen, which reuses one layout for a menu and for every
 * converter. A menu button sets the heading and shows the input rows that converter needs. A
 * calculate button writes one output, reset restores defaults and back returns to the menu.
 * click() and select() idle the main looper so posted callbacks, such as a spinner's selection
 * listener, have run before the next step. openFromMenu is shared with the test classes of screens
 * that start as separate activities.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElectricalcalculatorActivityTest {

    /**
     * Positions in the current_set spinner.
     */
    private static final int DC = 0, AC_SINGLE = 1, AC_THREE = 2;
    private ElectricalcalculatorActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(ElectricalcalculatorActivity.class).setup().get();
    }

    /** Opens a separate screen as a user does, through its button on the calculator menu. */
    static <T extends Activity> T openFromMenu(int button, Class<T> screen) {
        // A fresh menu is built for each call, so no earlier intent is waiting in its queue.
        ElectricalcalculatorActivity menu = Robolectric.buildActivity(ElectricalcalculatorActivity.class).setup().get();
        menu.findViewById(button).performClick();
        // The click only records the intent. The screen is then built from that same intent, so
        // anything the menu put into it reaches the screen.
        Intent started = shadowOf(menu).getNextStartedActivity();
        // Fails at once if the button starts a different screen than the caller asked for.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types value into each input id given in pairs: id, value, id, value... */
    private void type(Object... idsAndValues) {
        // Reads the arguments in pairs. An odd count throws ArrayIndexOutOfBoundsException, and a
        // non-Integer id or non-String value throws ClassCastException.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndValues[i])).setText((String) idsAndValues[i + 1]);
        }
    }

    /** Clicks a calculate button and checks what it wrote into the output. */
    private void assertResult(String expected, int calculate, int output) {
        click(calculate);
        assertEquals(expected, text(output));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void kwToAmpsForDcSingleAndThreePhase() {
        click(R.id.kw_to_amps);
        assertEquals("KW to Amps Calculator", text(R.id.head));
        // The menu's scroll view is hidden while a converter is open.
        assertFalse(shown(R.id.vscroll));
        select(R.id.current_set, DC);
        assertFalse(shown(R.id.linear_in_pf));
        type(R.id.input_kw, "2", R.id.input_volt, "230");
        // 2000 W / 230 V = 8.695, shown as 8.7. The DC choice hides the power factor row.
        assertResult("8.7", R.id.calculate_amps, R.id.output_amps);

        select(R.id.current_set, AC_SINGLE);
        assertTrue(shown(R.id.linear_in_eff) && shown(R.id.linear_in_pf));
        assertEquals("0.80", text(R.id.input_pf));
        assertEquals("100", text(R.id.input_eff));
        // With the defaults of 0.80 and 100% efficiency, 2000 / (230 × 0.80) = 10.87.
        assertResult("10.87", R.id.calculate_amps, R.id.output_amps);

        select(R.id.current_set, AC_THREE);
        assertTrue(shown(R.id.linear_voltage));
        type(R.id.input_kw, "10", R.id.input_volt, "400");
        // 10000 / (√3 × 400 × 0.80) = 18.04.
        assertResult("18.04", R.id.calculate_amps, R.id.output_amps);
        select(R.id.voltage_set, 1);
        type(R.id.input_volt, "230");
        // Voltage choice 1 with 230 V gives 10000 / (3 × 230 × 0.80) = 18.116, shown as 18.12.
        assertResult("18.12", R.id.calculate_amps, R.id.output_amps);
    }

    @Test
    public void kwToAmpsWithoutPowerAsksForIt() {
        click(R.id.kw_to_amps);
        type(R.id.input_volt, "230");
        click(R.id.calculate_amps);
        assertEquals("Enter power", ((EditText) activity.findViewById(R.id.input_kw)).getError().toString());
        assertEquals("Enter power", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.output_amps));
    }

    @Test
    public void ampsToVolt() {
        click(R.id.amps_to_volt);
        type(R.id.input_amps, "10", R.id.input_kw, "2");
        // 2 kW / 10 A = 200 V, shown without decimals.
        assertResult("200", R.id.calculate_volt, R.id.output_volt);
    }

    @Test
    public void ampsToKwForDcSingleAndThreePhase() {
        click(R.id.amps_to_kw);
        select(R.id.current_set, DC);
        type(R.id.input_amps, "10", R.id.input_volt, "24");
        // 10 A × 24 V = 240 W = 0.24 kW.
        assertResult("0.24", R.id.calculate_kw, R.id.output_kw);

        select(R.id.current_set, AC_SINGLE);
        type(R.id.input_volt, "230", R.id.input_eff, "90");
        // 10 × 230 × 0.80 × 0.90 = 1656 W, so an efficiency of 90 is read as a percent.
        assertResult("1.656", R.id.calculate_kw, R.id.output_kw);

        select(R.id.current_set, AC_THREE);
        type(R.id.input_volt, "400", R.id.input_eff, "100");
        // √3 × 10 × 400 × 0.80 = 5542.6 W, shown in kW to three places.
        assertResult("5.543", R.id.calculate_kw, R.id.output_kw);
    }

    @Test
    public void ampsToKvaForSingleAndThreePhase() {
        click(R.id.amps_to_kva);
        assertTrue(shown(R.id.linear_phase));
        select(R.id.phase1, 0);
        type(R.id.input_amps, "10", R.id.input_volt, "230");
        // 10 A × 230 V = 2300 VA.
        assertResult("2.3", R.id.calculate_kva, R.id.output_kva);

        select(R.id.phase1, 1);
        assertTrue(shown(R.id.linear_voltage));
        type(R.id.input_volt, "400");
        // √3 × 10 × 400 = 6928 VA, shown as 6.93.
        assertResult("6.93", R.id.calculate_kva, R.id.output_kva);
    }

    @Test
    public void kwToHpAndHpToKwByTheRadio() {
        click(R.id.kw_to_hp);
        assertTrue(shown(R.id.linear_hp1) && shown(R.id.linear_in_kw));
        type(R.id.input_kw, "1");
        // 1 kW / 0.746 = 1.34 HP.
        assertResult("1.34", R.id.calculate_hp, R.id.output_hp);

        // The other radio button switches the same screen to HP to KW: the heading changes, the KW
        // radio is unchecked and the kW input hides.
        click(R.id.hp_kw1);
        assertEquals("HP to KW Calculator", text(R.id.head));
        assertFalse(((RadioButton) activity.findViewById(R.id.kw_hp1)).isChecked());
        assertTrue(shown(R.id.linear_in_hp) && !shown(R.id.linear_in_kw));
        type(R.id.input_hp, "2");
        // 2 HP × 0.746 = 1.492 kW. This result goes to output_kw, not output_hp.
        assertResult("1.492", R.id.calculate_hp, R.id.output_kw);
    }

    @Test
    public void kwToKwhAndKvaToKw() {
        click(R.id.kw_to_kwh);
        type(R.id.input_kw, "2", R.id.input_hours, "3");
        assertResult("6", R.id.calculate_kwh, R.id.output_kwh);

        // Back to the menu before another converter is opened.
        activity.onBackPressed();
        click(R.id.kva_to_kw);
        type(R.id.input_kva, "10");
        // 10 kVA × the default 0.80 = 8 kW.
        assertResult("8", R.id.calculate_kva_kw, R.id.output_kw);
    }

    @Test
    public void hpToAmpsForDcAndSinglePhase() {
        click(R.id.hp_to_amps);
        select(R.id.current_set, DC);
        type(R.id.input_hp, "1", R.id.input_volt, "230");
        // 746 W / 230 V = 3.24 A.
        assertResult("3.24", R.id.calculate_hp_amps, R.id.output_amps);

        select(R.id.current_set, AC_SINGLE);
        type(R.id.input_eff, "90");
        // 746 / (230 × 0.80 × 0.90) = 4.50, shown as 4.5.
        assertResult("4.5", R.id.calculate_hp_amps, R.id.output_amps);
    }

    @Test
    public void powerFactorFromKwAndKvar() {
        click(R.id.pf_kw_kvar);
        type(R.id.input_kw, "3");
        // A missing kVAR value is flagged on its own field before any result is written.
        click(R.id.calculate_pf);
        assertEquals("Enter Reactive Power", ((EditText) activity.findViewById(R.id.input_kvar)).getError().toString());

        type(R.id.input_kvar, "4");
        // 3 / √(3² + 4²) = 3 / 5, shown with two places as 0.60.
        assertResult("0.60", R.id.calculate_pf, R.id.output_pf);
    }

    @Test
    public void resetClearsFieldsAndRestoresDefaults() {
        click(R.id.amps_to_kw);
        select(R.id.current_set, AC_SINGLE);
        type(R.id.input_amps, "10", R.id.input_volt, "230", R.id.input_eff, "90", R.id.input_pf, "0.5");
        // Reset must also undo the typed efficiency and power factor, bringing back 100 and 0.80.
        click(R.id.calculate_kw);
        click(R.id.reset_kw);
        assertEquals("", text(R.id.input_amps) + text(R.id.input_volt) + text(R.id.output_kw));
        assertEquals("100", text(R.id.input_eff));
        assertEquals("0.80", text(R.id.input_pf));
    }

    @Test
    public void backShowsMenuThenFinishes() {
        click(R.id.kw_to_amps);
        // The first back returns to the menu and hides the converter rows without finishing. Only
        // the second back finishes.
        activity.onBackPressed();
        assertEquals("Electrical Calculators", text(R.id.head));
        assertTrue(shown(R.id.vscroll));
        assertFalse(shown(R.id.scroll2));
        assertFalse(shown(R.id.linear_current_set));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
