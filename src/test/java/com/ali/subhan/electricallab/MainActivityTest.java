/*
 * Robolectric tests of the home screen and manifest. Each home button must start its screen. Back
 * must show an exit panel in place of the menu, with buttons to return, rate and exit. Every
 * activity the manifest lists must build and show its window.
 */
package com.ali.subhan.electricallab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeButtonsStartTheirScreens() {
        MainActivity activity = launch();
        int[] buttons = {R.id.elec_calculator, R.id.electrical_formulas, R.id.cable_load, R.id.wirecalculate,
                R.id.resistor_color, R.id.smd_resistor, R.id.led_resistor, R.id.about};
        Class<?>[] screens = {ElectricalcalculatorActivity.class, ElectricalFormulasActivity.class,
                CableLoadActivity.class, WirecalculateActivity.class, Resistor_Color.class,
                SmdResistorActivity.class, LedResistorActivity.class, AboutActivity.class};
        // The buttons and screens arrays pair by index. A click does not leave the activity here,
        // and getNextStartedActivity takes the oldest recorded intent off the queue, so each pass
        // sees the intent from its own click.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void backShowsExitScreenWhoseButtonsReturnRateAndExit() {
        MainActivity activity = launch();
        // Back on the home screen swaps main for the exit panel instead of finishing. The panel's
        // back button swaps them again.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.main).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads).getVisibility());

        activity.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ads).getVisibility());

        activity.onBackPressed();
        // After the panel has been opened twice, the ad container holds exactly one child.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        // Rate starts a view intent on the store page for this package.
        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ali.subhan.electricallab", rate.getDataString());

        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyManifestActivityOpens() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = packageManager.getPackageInfo("com.ali.subhan.electricallab",
                PackageManager.GET_ACTIVITIES).activities;
        // This count must change whenever an activity is added to or removed from the manifest.
        assertEquals(11, activities.length);
        for (ActivityInfo info : activities) {
            // setup() runs the lifecycle through resume, so a failing layout or onCreate in any
            // activity fails the test, with the activity's name in the message.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
                    .setup().get();
            assertTrue(info.name, activity.getWindow().getDecorView().isShown());
        }
    }
}
