package com.altelio.beefcake.billing;

import com.altelio.beefcake.billing.util.IabHelper;
import com.altelio.beefcake.billing.util.IabResult;
import com.altelio.beefcake.billing.util.Inventory;
import com.altelio.beefcake.billing.util.Purchase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Test only: the billing stand-in for a Play account, unpaid until a test sets {@link #paid}; then
 * it holds a Pro subscription. Use with @Config(shadows = PaidBilling.class).
 */
@Implements(IabHelper.class)
public class PaidBilling {
    public static boolean paid;

    @Implementation
    protected void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(result());
    }

    @Implementation
    protected void queryInventoryAsync(List<String> itemSkus, List<String> subsSkus,
                                       IabHelper.QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(result(), new Inventory() {
            @Override
            public Purchase getPurchase(String sku) {
                return paid && "subscription.pro.yearly.1".equals(sku) ? new Purchase("subs", sku) : null;
            }
        });
    }

    private static IabResult result() {
        return paid ? new IabResult(0, "OK") : new IabResult(3, "Billing service unavailable on device.");
    }
}
