package com.altelio.beefcake.wear;

import static org.junit.Assert.assertTrue;

import com.altelio.beefcake.ScreenPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the watch app as its launcher does and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearApplication.class)
public class WatchStartTest {
    @Test
    public void startShowsWorkoutList() {
        WorkoutListActivity activity = Robolectric.buildActivity(WorkoutListActivity.class).setup().get();
        String screen = ScreenPrinter.print(activity);
        System.out.println(screen);

        assertTrue(RuntimeEnvironment.getApplication() instanceof WearApplication);
        // A new watch has no routines yet: its list screen waits for the phone's.
        assertTrue(screen, activity.findViewById(com.altelio.beefcake.R.id.waiting_for_sync).isShown());
    }
}
