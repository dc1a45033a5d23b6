/*
 * Builds the main activity through Robolectric's create, start and resume steps, renders its views
 * to text with ScreenPrinter and prints it. It then checks that the application object is the
 * app's own class with its component graph built, and that the first screen shows the overall
 * statistics card.
 */
package com.altelio.beefcake.main;

import static org.junit.Assert.assertTrue;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.ScreenPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the phone app as its launcher does and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStartTest {
    @Test
    public void startShowsMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = ScreenPrinter.print(activity);
        System.out.println(screen);

        assertTrue(RuntimeEnvironment.getApplication() instanceof BeefcakeApplication);
        assertTrue(((BeefcakeApplication) RuntimeEnvironment.getApplication()).getAppComponent() != null);
        // Passing the rendered screen as the failure message shows the whole text whenever the
        // heading is missing.
        assertTrue(screen, screen.contains("Overall statistics"));
    }
}
