// Stand-in for the in-app billing helper (billing.util.IabHelper) over Google Play billing: no billing service is
// reachable here, so setup fails, nothing is owned and no purchase completes.
package com.altelio.beefcake.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public class IabHelper {

    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private boolean debugLog = false;

    /**
     * The key is ignored here; the Play billing sample helper keeps it to verify purchase
     * signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging() {
        debugLog = true;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // The listener runs at once on the calling thread, while the sample helper binds the
        // billing service first and reports later.
        listener.onIabSetupFinished(unavailable("setup"));
    }

    /** Subscriptions need a set-up billing service. */
    public boolean subscriptionsSupported() {
        return false;
    }

    public void queryInventoryAsync(List<String> itemSkus, List<String> subsSkus,
                                    QueryInventoryFinishedListener listener) {
        // Called synchronously with an empty Inventory; the sample helper queries on a background
        // thread, posts to the UI thread and throws unless setup finished.
        listener.onQueryInventoryFinished(unavailable("queryInventory"), new Inventory());
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(unavailable("consume " + purchase));
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        listener.onIabPurchaseFinished(unavailable("launchPurchaseFlow " + sku), null);
    }

    /** No purchase flow is ever started, so no result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        if (debugLog) Log.d("IabHelper", "Disposing.");
    }

    private IabResult unavailable(String operation) {
        if (debugLog) Log.d("IabHelper", operation + ": billing service unavailable");
        return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(IabResult result);
    }
}
