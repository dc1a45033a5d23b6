/*
 * Checks the change log dialogs and the screens reached from the main activity's toolbar menu and
 * drawer. A stored last-seen version of 0.9 makes the first start show a "What's new" dialog. The
 * toolbar's change log entry shows a dialog titled "Change log". Dialogs are found by title among
 * those Robolectric records as shown, so a dialog that was never shown, or is no longer showing,
 * fails the lookup.
 */
package com.altelio.beefcake.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;

import com.altelio.beefcake.R;
import com.altelio.beefcake.activity.AboutActivity;
import com.altelio.beefcake.activity.DebugDatabaseActivity;
import com.altelio.beefcake.activity.FeedbackActivity;
import com.altelio.beefcake.exportImport.ExportImportActivity;
import com.altelio.beefcake.exportImport.ExportImportCsvActivity;
import com.altelio.beefcake.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeLogTest {

    @Test
    public void changeLogShowsAtFirstStartOfNewVersionAndFromMenu() {
        // The version seen on the last run was an older one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("PREFS_VERSION_KEY", "0.9").commit();
        // The dialog check relies on setup running the whole start-up, which is when the stored
        // version is compared.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShadowAlertDialog whatsNew = changeLogDialog("What's new");
        // The "What's new" text must begin with the 1.0 section heading followed by its first
        // bullet line.
        assertTrue(whatsNew.getMessage().toString().startsWith("1.0\n\u2022 Categories, exercises and routines\n"));

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_changelog, 0);
        // The menu's dialog has a different title, so it is found separately from the start-up
        // dialog even if both are still showing.
        assertTrue(changeLogDialog("Change log").getMessage().toString().contains("\u2022 Android Wear companion app"));

        // The other screens of this area open from the toolbar menu and the drawer.
        int[] menuItems = {R.id.menu_export_import, R.id.menu_export_import_csv, R.id.menu_debug_database};
        Class<?>[] screens = {ExportImportActivity.class, ExportImportCsvActivity.class, DebugDatabaseActivity.class};
        // getNextStartedActivity hands out started intents in order, so each one is checked right
        // after its tap.
        for (int i = 0; i < menuItems.length; i++) {
            toolbar.getMenu().performIdentifierAction(menuItems[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        NavigationView drawer = (NavigationView) main.findViewById(R.id.left_drawer);
        int[] drawerItems = {R.id.nav_item_settings, R.id.nav_item_send, R.id.nav_item_about};
        Class<?>[] drawerScreens = {SettingsActivity.class, FeedbackActivity.class, AboutActivity.class};
        for (int i = 0; i < drawerItems.length; i++) {
            drawer.getMenu().performIdentifierAction(drawerItems[i], 0);
            assertEquals(drawerScreens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Returns the first shown AlertDialog that is still showing and has a matching title.
     * String.valueOf turns a null title into the text "null", which none of the titles looked up
     * here equal.
     */
    private static ShadowAlertDialog changeLogDialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return shadowOf((AlertDialog) dialog);
            }
        }
        throw new AssertionError("No dialog " + title);
    }
}
