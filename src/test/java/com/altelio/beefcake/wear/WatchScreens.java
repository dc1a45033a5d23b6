package com.altelio.beefcake.wear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.wearable.view.WearableListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

/** What a user does on the watch screens: tap a list row, swipe to a page, answer a screen. */
final class WatchScreens {
    private WatchScreens() {
    }

    static void tapRow(Activity screen, int listId, String text) {
        ShadowLooper.idleMainLooper();
        WearableListView list = (WearableListView) screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
            if (name.getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Pages run row by row, three columns each: page = row * 3 + column. */
    static void showPage(Activity log, int page) {
        ((ViewPager) ((ViewGroup) log.findViewById(R.id.pager)).getChildAt(0)).setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
    }

    /** Starts the screen the host started for a result, lets the user act, hands the result back. */
    static Activity answer(Activity host, Consumer<Activity> user) {
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(started), started).setup().get();
        user.accept(screen);
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Answers the yes/no question the host asked; returns the question shown. */
    static String confirm(Activity host, boolean yes) {
        Activity screen = answer(host, s -> s.findViewById(yes ? R.id.civYes : R.id.civNo).performClick());
        return ((TextView) screen.findViewById(R.id.tvConfirmationQuestion)).getText().toString();
    }

    /** Picks the row from the list the host opened for a result (a value picker, the options). */
    static void pick(Activity host, String row) {
        answer(host, s -> tapRow(s, R.id.wearable_list, row));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
