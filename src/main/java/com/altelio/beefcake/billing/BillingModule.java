/*
 * Supplies a new BillingHelper bound to the given Context on each call.
 */
package com.altelio.beefcake.billing;

import android.content.Context;

public class BillingModule {

    public static BillingHelper provideBillingModule(Context context) {
        return new BillingHelper(context);
    }
}
