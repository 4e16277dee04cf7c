/*
 * Gives the screen tests one call that waits out work on background Timer threads and then runs
 * what it posted to Robolectric's main looper.
 */
package com.ali.subhan.electricallab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** The screens compute in java.util.Timer tasks that post back with runOnUiThread, some chained. */
final class TimerTasks {
    /** Lets the tasks run and post back, then runs what they posted on the main looper. */
    static void settle() {
        // Six rounds of sleeping and draining the looper leave room for chained tasks, where
        // posted work schedules further tasks.
        for (int i = 0; i < 6; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
