/*
 * Opens the upgrade screen from the main menu and checks how it behaves when billing never
 * answers. No price is shown and nothing is marked owned. Each buy button stays enabled but only
 * shows a fixed error toast, and the Pro checks and the stored flag stay false.
 */
package com.altelio.beefcake.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.altelio.beefcake.R;
import com.altelio.beefcake.ScreenPrinter;
import com.altelio.beefcake.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {

    @Test
    public void upgradeScreenFromMainMenuAnswersUnpaidAndProStaysLocked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // Triggers the toolbar's menu item without opening the menu; the resulting intent is then
        // taken from the queue.
        toolbar.getMenu().performIdentifierAction(R.id.menu_buy_upgrade, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), opened.getComponent().getClassName());

        // Builds the purchase screen from the very intent the menu started.
        InAppPurchaseActivity activity = Robolectric.buildActivity(InAppPurchaseActivity.class, opened).setup().get();
        String screen = ScreenPrinter.print(activity);
        // No billing service answers: no price is known and nothing is owned.
        assertEquals(activity.getString(R.string.general_not_available),
                ((TextView) activity.findViewById(R.id.price_pro_yearly)).getText().toString());
        // The owned label appears nowhere on the printed screen.
        assertFalse(screen, screen.contains(activity.getString(R.string.purchase_owned)));
        // All five purchase buttons, subscriptions and the single item alike, must give the same
        // result.
        int[] buttons = {R.id.button_buy_pro_monthly, R.id.button_buy_pro_yearly,
                R.id.button_buy_pro_plus_monthly, R.id.button_buy_pro_plus_yearly, R.id.button_buy_protein_bar};
        for (int button : buttons) {
            assertTrue(activity.findViewById(button).isEnabled());
            // Clearing toasts first means the latest toast belongs to this click.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            assertEquals("Error: Subscriptions not supported on your device yet. Sorry!", ShadowToast.getTextOfLatestToast());
        }

        // Both overloads of checkProStatus must report false.
        assertFalse(activity.billingHelper.checkProStatus(true));
        assertFalse(activity.billingHelper.checkProStatus());
        // The default false here means the test passes both when PRO_USER is unset and when it is
        // false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PRO_USER", false));
    }
}
