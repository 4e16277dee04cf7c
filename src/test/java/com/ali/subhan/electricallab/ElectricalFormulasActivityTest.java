/*
 * Robolectric test that each button on the formula list opens its page, that back returns to the
 * list, and that back on the list finishes the activity. Visibility is compared as a string of 1s
 * and 0s with one character per id, in PAGES or PARTS order. So "0100" means only the second page
 * is shown, and "1000" is the list.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricalFormulasActivityTest {

    private static final int[] PAGES = {R.id.vscroll1, R.id.vscroll2, R.id.vscroll3, R.id.vscroll4};
    /** The formula images (single, two, three phase, DC) and formula texts a page may show. */
    private static final int[] PARTS = {R.id.input_1, R.id.input_2, R.id.input_3, R.id.input_4, R.id.kw_hp_,
            R.id.kva_kw_, R.id.volt_a, R.id.volt_r, R.id.pf_formula};

    private ElectricalFormulasActivity activity;

    /**
     * isShown is true only when the view and all its ancestors are visible, so parts on a hidden
     * page count as 0.
     */
    private String shown(int[] ids) {
        StringBuilder mask = new StringBuilder();
        for (int id : ids) {
            mask.append(activity.findViewById(id).isShown() ? '1' : '0');
        }
        return mask.toString();
    }

    /**
     * A null rows value skips the parts and legend checks. Every call ends with back and expects
     * the list again, so each page is checked starting from the list.
     */
    private void open(int button, String pages, String rows, String where1) {
        activity.findViewById(button).performClick();
        assertEquals(pages, shown(PAGES));
        if (rows != null) {
            assertEquals(rows, shown(PARTS));
            assertTrue(activity.findViewById(R.id.where).isShown());
            assertEquals(where1, ((TextView) activity.findViewById(R.id.where_1)).getText().toString());
        }
        activity.onBackPressed();
        assertEquals("1000", shown(PAGES));
    }

    @Test
    public void listButtonsOpenTheirPagesBackReturnsToListThenFinishes() {
        activity = Robolectric.buildActivity(ElectricalFormulasActivity.class).setup().get();
        assertEquals("1000", shown(PAGES));
        String amps = "A = Amperes ( Current )";
        // "111100000" means the four phase images are shown and none of the formula texts.
        open(R.id.kw_amps, "0100", "111100000", amps);
        open(R.id.hp_amps, "0100", "111000000", amps);
        open(R.id.amps_volt, "0100", "000000110", "V = Volt = Voltage");
        open(R.id.amps_kva, "0100", "111000000", "Kva = Kilovolt ampere");
        open(R.id.amps_kw, "0100", "111100000", "KW = Kilowatt ( Power )");
        open(R.id.kw_hp, "0100", "000010000", "HP = Horsepower");
        open(R.id.pf, "0100", "000000001", "PF = Power Factor");
        assertEquals("KVAR =Kilovolt Ampere Reactive", ((TextView) activity.findViewById(R.id.where_3)).getText().toString());
        open(R.id.kva_kw, "0100", "000001000", "KW = Kilowatt ( Power )");
        open(R.id.kva_a, "0100", "111000000", amps);
        open(R.id.ohms_law, "0010", null, null);
        open(R.id.transformer, "0001", null, null);
        // The list page is visible again after the last page is closed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vscroll1).getVisibility());

        // Back pressed on the list itself must end the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
