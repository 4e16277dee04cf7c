/*
 * Robolectric tests of the resistor colour screen in both of its modes. In one, tapping a band
 * steps its colour and updates the value. In the other, a typed value paints the bands. tap() uses
 * checkedPerformClick, which fails if the view is not shown or not enabled, so every tap also
 * checks the band is visible. TimerTasks.settle() follows each action before any result is read.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Resistor_ColorTest {

    private Resistor_Color activity;

    private void launch() {
        activity = Robolectric.buildActivity(Resistor_Color.class).setup().get();
        TimerTasks.settle();
    }

    private void tap(int id) {
        // The generic call fixes findViewById's return type to View, so shadowOf resolves to the
        // View shadow.
        shadowOf(activity.<View>findViewById(id)).checkedPerformClick();
        TimerTasks.settle();
    }

    private void select(int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        TimerTasks.settle();
    }

    private void calculate(String value) {
        ((EditText) activity.findViewById(R.id.edittext1)).setText(value);
        tap(R.id.calculate);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertShown(boolean shown, int... ids) {
        for (int id : ids) {
            assertEquals(shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * Throws ClassCastException if a band's background is anything but a plain ColorDrawable.
     */
    private void assertBand(String colour, int id) {
        assertEquals(Color.parseColor(colour), ((ColorDrawable) activity.findViewById(id).getBackground()).getColor());
    }

    @Test
    public void valueByColourTapsStepTheBands() {
        launch();
        assertShown(true, R.id.touch, R.id.linear7, R.id.linear27);
        assertShown(false, R.id.linear8, R.id.linear10, R.id.linear12, R.id.linear23);
        assertEquals("25Ω", text(R.id.result));
        assertEquals("±5%", text(R.id.plus_result));
        // The first band steps one colour on, to orange (3), so 25Ω becomes 35Ω and the colour's
        // name is toasted.
        tap(R.id.r5_1);
        assertEquals("Orange", ShadowToast.getTextOfLatestToast());
        assertEquals("35Ω", text(R.id.result));
        assertBand("#FF9800", R.id.r5_1);
        // A step on the multiplier band gives 35 × 10 = 350Ω.
        tap(R.id.r5_4);
        assertEquals("350Ω", text(R.id.result));
        tap(R.id.r_5_parson);
        assertEquals("±10%", text(R.id.plus_result));

        // A decimal-comma locale must not change how the value is written.
        Locale.setDefault(Locale.GERMANY);
        tap(R.id.r5_1);
        assertEquals("450Ω", text(R.id.result));
    }

    @Test
    public void bandCountsThreeFiveAndSix() {
        launch();
        // Position 3 adds the temperature coefficient row and hides linear7. A tap on r_ppm steps
        // it from 5 to 10 ppm/K.
        select(R.id.band_res, 3);
        assertShown(true, R.id.linear8, R.id.ppm_result);
        assertShown(false, R.id.linear7);
        assertEquals("5ppm/K", text(R.id.ppm_result));
        tap(R.id.r_ppm);
        assertEquals("10ppm/K", text(R.id.ppm_result));

        // Position 2 shows a third digit band, so 250Ω becomes 251Ω when that band steps from 0 to
        // 1.
        select(R.id.band_res, 2);
        assertShown(true, R.id.linear7, R.id.linear22, R.id.linear23);
        assertEquals("250Ω", text(R.id.result));
        tap(R.id.r5_3);
        assertEquals("251Ω", text(R.id.result));

        // Position 1 hides the tolerance band, and a typed 47 is reported with ±20%.
        select(R.id.band_res, 1);
        assertShown(true, R.id.linear41);
        assertShown(false, R.id.linear27, R.id.linear23, R.id.pluse);
        tap(R.id.color_by_value);
        calculate("47");
        assertEquals("47Ω", text(R.id.result));
        assertEquals("±20%", text(R.id.plus_result));
    }

    @Test
    public void colourByValuePaintsTheBands() {
        launch();
        tap(R.id.color_by_value);
        assertShown(true, R.id.linear10, R.id.linear12);
        assertShown(false, R.id.touch, R.id.linear11);
        // An empty value only toasts and paints nothing.
        calculate("");
        assertEquals("Enter value", ShadowToast.getTextOfLatestToast());

        select(R.id.ohem, 1);
        // With the unit spinner at position 1, 4.7 means 4700 = 47 × 100: yellow (4), violet (7)
        // and a red multiplier (×100).
        calculate("4.7");
        assertEquals("4.7KΩ", text(R.id.result));
        assertBand("#FFEB3B", R.id.r5_1);
        assertBand("#9C27B0", R.id.r5_2);
        assertBand("#F44336", R.id.r5_4);

        select(R.id.ohem, 0);
        // 470 = 47 × 10 gives a brown multiplier.
        calculate("470");
        assertEquals("470Ω", text(R.id.result));
        assertBand("#795548", R.id.r5_4);
        // 0.47 = 47 × 0.01 gives a silver multiplier.
        calculate("0.47");
        assertEquals("0.47Ω", text(R.id.result));
        assertBand("#C0C0C0", R.id.r5_4);
    }
}
