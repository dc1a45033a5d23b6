/*
 * Decides whether the user counts as Pro by combining a build-name check, several stored
 * preference flags and a Google Play inventory query through IabHelper. checkProStatus reads the
 * flags synchronously and returns the stored PRO_USER value. When forced, or when the last
 * verification is over ten minutes old, it also starts a store query that runs asynchronously and
 * rewrites PRO_USER and its timestamp in default SharedPreferences for later calls.
 * hasAnyProPurchase maps an Inventory onto the subscription SKUs, and startSetup offers the same
 * setup-then-query sequence to callers that supply their own helper and listener.
 */
package com.altelio.beefcake.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.util.IabHelper;
import com.altelio.beefcake.billing.util.IabResult;
import com.altelio.beefcake.billing.util.Inventory;
import com.altelio.beefcake.billing.util.Purchase;
import com.altelio.beefcake.util.Utils;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Helper for in-app billing queries and the cached Pro status.
 */
public class BillingHelper {

    /**
     * Used for string resources and default SharedPreferences; it must be set by the constructor
     * before checkProStatus runs.
     */
    Context context;

    /**
     * Written only inside the async inventory callback, so it changes after checkProStatus has
     * already returned.
     */
    boolean isProUser = false;

    /**
     * Replaced with a new IabHelper on each query that checkProStatus starts; the callbacks read
     * this field rather than a local.
     */
    IabHelper iabHelper;

    /**
     * Queried alongside subscriptionIds in checkProStatus, but none of these product IDs counts
     * toward Pro in hasAnyProPurchase.
     */
    public static String[] inAppProductIds = {"product.proteinbar.1"};
    /**
     * The same six SKUs that hasAnyProPurchase tests one by one; adding an ID here does not make
     * it grant Pro unless that method also checks it.
     */
    public static String[] subscriptionIds = {"subscription.pro.monthly.0",
            "subscription.pro.yearly.0",
            "subscription.pro.monthly.1",
            "subscription.pro.yearly.1",
            "subscription.proplus.monthly.1",
            "subscription.proplus.yearly.1"};

    /**
     * Passed to the IabHelper constructor in checkProStatus.
     */
    public static String getPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    public BillingHelper(Context context) {
        this.context = context;
    }

    /**
     * Sets up the given helper and, once ready, queries the in-app products and
     * subscriptions with the given listener.
     */
    public static void startSetup(final IabHelper iabHelper, final IabHelper.QueryInventoryFinishedListener listener) {
        Log.d(Utils.logTag, "Starting setup.");

        // Setup completes asynchronously, and the query below runs only from inside this callback
        // after setup has succeeded.
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public final void onIabSetupFinished(IabResult iabResult) {
                Log.d(Utils.logTag, "Setup finished.");
                boolean inAppBillingEnabled = true;

                // Returns silently on failed setup, so the caller's listener is not called in that
                // case.
                if (!iabResult.isSuccess() || iabHelper == null || !inAppBillingEnabled) {
                    return;
                }

                // Literal copies of the static ID arrays, so editing those fields does not change
                // this query.
                String[] productIds = {"product.proteinbar.1"};
                String[] subscriptionSkus = {"subscription.pro.monthly.0",
                        "subscription.pro.yearly.0",
                        "subscription.pro.monthly.1",
                        "subscription.pro.yearly.1",
                        "subscription.proplus.monthly.1",
                        "subscription.proplus.yearly.1"};

                /* Query in-app purchase for Pro users */
                iabHelper.queryInventoryAsync(Arrays.asList(productIds), Arrays.asList(subscriptionSkus), listener);
            }
        });
    }

    /**
     * Always reports the store as available.
     *
     * @return TRUE
     */
    public static boolean isBillingAvailable() {
        return true;
    }

    /**
     * Inventory.getPurchase gives null for a SKU the user does not own.
     */
    public static boolean hasPurchase(Purchase product) {
        return product != null;
    }

    /**
     * Short-circuits at the first owned SKU, so one purchase of any listed subscription is enough.
     */
    public static boolean hasAnyProPurchase(Inventory inventory) {
        return hasPurchase(inventory.getPurchase("subscription.pro.monthly.0")) ||
                hasPurchase(inventory.getPurchase("subscription.pro.yearly.0")) ||
                hasPurchase(inventory.getPurchase("subscription.pro.monthly.1")) ||
                hasPurchase(inventory.getPurchase("subscription.pro.yearly.1")) ||
                hasPurchase(inventory.getPurchase("subscription.proplus.monthly.1")) ||
                hasPurchase(inventory.getPurchase("subscription.proplus.yearly.1"));
    }

    /**
     * Check if user has Pro status, using the cache unless it has expired.
     */
    public final boolean checkProStatus() {
        // Delegates with forceCheck false, so a store query starts only when the ten-minute cache
        // has lapsed.
        return checkProStatus(false);
    }

    /**
     * If forced or the cache time expired, perform a new IAP query of the user against Google Play.
     *
     * @return TRUE if the user counts as Pro, otherwise the cached Pro status
     */
    public final boolean checkProStatus(boolean forceCheck) {

        // 600000 ms is ten minutes, the cache lifetime checked against
        // PRO_USER_VERIFIED_TIMESTAMP.
        final long COUNTDOWN_10_MINUTES_MILLIS = 600000L;
        final long currentTimeMillis = System.currentTimeMillis();

        final String betaMarker = context.getString(R.string.app_name);
        // Calendar.set changes only year, month and day and keeps the current time of day, so the
        // cutoff instant shifts with the time the method runs; the month argument is zero-based.
        final Calendar cal = Calendar.getInstance();
        cal.set(2016, 11, 01);
        final long beta_countdown = cal.getTimeInMillis();
        final boolean futureDivergence = currentTimeMillis < beta_countdown;

        // Compares the app_name resource to a fixed build name; only a build whose name matches
        // can take the early return below.
        boolean isBetaUser = betaMarker.equals("Beefcake Beta");

        /* Before December 1st 2016, Beta users count as Pro users */
        if (isBetaUser && futureDivergence) return true;

        long verificationTimestamp;
        boolean isExistingUserWithPro;
        boolean isUserMarkedSupporter;
        boolean futureDivergence_Supporter;

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With these defaults a fresh install has PRO_USER false and timestamp 0, so the first
        // call finds the cache expired.
        isExistingUserWithPro = preferences.getBoolean("PRO_USER", false);
        verificationTimestamp = preferences.getLong("PRO_USER_VERIFIED_TIMESTAMP", 0L);
        // PRO_TESTER grants Pro with no cutoff and no store query.
        boolean isSupporterVerifiedProUser = preferences.getBoolean("PRO_TESTER", false);
        isUserMarkedSupporter = preferences.getBoolean("PRO_SUPPORTER", false);
        final Calendar csupport = Calendar.getInstance();
        csupport.set(2016, 11, 01);
        final long support_countdown = csupport.getTimeInMillis();
        futureDivergence_Supporter = currentTimeMillis < support_countdown;

        // Example: verified 4 minutes ago gives a difference of 240000, not above 600000, so no
        // query starts; at 10 minutes 1 second the difference is 601000 and a query starts.
        boolean isCacheExpired = currentTimeMillis - verificationTimestamp > COUNTDOWN_10_MINUTES_MILLIS;

        // Checks run in order: tester flag, then supporter flag before its cutoff, then the store
        // refresh; both early returns skip the refresh and the timestamp update.
        if (isSupporterVerifiedProUser) {
            return true;
        } else if (isUserMarkedSupporter && futureDivergence_Supporter) {
            return true;
        } else if (forceCheck || isCacheExpired) {

            /* Set up the store connection and query the user's purchases */

            iabHelper = new IabHelper(context, getPublicKey());
            if (iabHelper != null) {
                    this.iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                        @Override
                        public final void onIabSetupFinished(IabResult iabResult) {
                            // On failed setup nothing in preferences is touched, so the old
                            // PRO_USER and timestamp remain and the next call retries.
                            if (!iabResult.isSuccess()) {
                                Log.d(Utils.logTag, "Problem setting up in-app billing: " + iabResult);
                                return;
                            }

                            if (iabHelper == null) return;

                            /* Query in-app purchase for Pro users */
                            iabHelper.queryInventoryAsync(Arrays.asList(inAppProductIds),
                                    Arrays.asList(subscriptionIds),
                                    new IabHelper.QueryInventoryFinishedListener() {
                                        @Override
                                        public final void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
                                            // A failed query also leaves the timestamp untouched,
                                            // so later calls keep retrying.
                                            if (!iabResult.isSuccess()) {
                                                Log.d(Utils.logTag, iabResult.toString());
                                                return;
                                            }

                                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(BillingHelper.this.context);

                                            /*
                                             * After confirming we can connect to Play and perform IAP query,
                                             * reset cache timer!
                                             */
                                            preferences.edit().putLong("PRO_USER_VERIFIED_TIMESTAMP", System.currentTimeMillis()).apply();

                                            // Kept in the field as well, though checkProStatus
                                            // reads only the preference.
                                            isProUser = hasAnyProPurchase(inventory);

                                            // PRO_USER is overwritten either way, so a lapsed
                                            // subscription clears the cached Pro status at the
                                            // next successful query.
                                            if (isProUser) {
                                                /* Set shared preference to preserve status */
                                                preferences.edit().putBoolean("PRO_USER", true).apply();
                                                Log.d(Utils.logTag, "User has Pro");
                                            } else {
                                                /* Wipe status */
                                                preferences.edit().putBoolean("PRO_USER", false).apply();
                                            }
                                        }
                                    }
                            );
                        }
                    });
                }
        }

        // Logs the seconds until a recheck; verified 240000 ms ago gives (600000 - 240000)/1000 =
        // 360s, and after expiry the value is negative.
        Log.d(Utils.logTag, "Will verify Pro status in " + (COUNTDOWN_10_MINUTES_MILLIS - (currentTimeMillis - verificationTimestamp))/1000L + "s");
        // Returns the value read before any new query; a query started above affects only later
        // calls, once its callback has saved PRO_USER.
        return isExistingUserWithPro;
    }
}
