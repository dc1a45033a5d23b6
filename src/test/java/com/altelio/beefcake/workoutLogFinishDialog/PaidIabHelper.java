package com.altelio.beefcake.workoutLogFinishDialog;

import com.altelio.beefcake.billing.util.IabHelper;
import com.altelio.beefcake.billing.util.IabResult;
import com.altelio.beefcake.billing.util.Inventory;
import com.altelio.beefcake.billing.util.Purchase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/** Test only: the billing stand-in for a Play account that holds a Pro subscription. */
@Implements(IabHelper.class)
public class PaidIabHelper {
    static final String PRO = "subscription.pro.yearly.1";

    @Implementation
    protected void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "OK"));
    }

    @Implementation
    protected void queryInventoryAsync(List<String> itemSkus, List<String> subsSkus,
                                       IabHelper.QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "OK"), new Inventory() {
            @Override
            public Purchase getPurchase(String sku) {
                return PRO.equals(sku) ? new Purchase("subs", sku) : null;
            }
        });
    }
}
