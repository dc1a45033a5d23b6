// Stand-in for the in-app billing helper (billing.util.Purchase): one owned item.
package com.altelio.beefcake.billing.util;

public class Purchase {

    private final String itemType;
    private final String sku;

    public Purchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "):" + sku;
    }
}
