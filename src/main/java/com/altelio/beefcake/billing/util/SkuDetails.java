/*
 * Parses the JSON details of a purchasable item into fields and keeps the raw text so toString can
 * return it. Of the parsed fields, only the price has a getter.
 */
package com.altelio.beefcake.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    String productId;
    String sku;
    String price;
    String title;
    String description;
    String type;
    String json;

    /**
     * Throws JSONException when the text is not a JSON object. Absent keys do not throw, because
     * optString falls back to a default.
     */
    public SkuDetails(String sku, String jsonSkuDetails) throws JSONException {
        this.sku = sku;
        this.json = jsonSkuDetails;
        JSONObject o = new JSONObject(json);
        productId = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public final String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
