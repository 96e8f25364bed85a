package com.sydafen.inapputil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it (its purchase data, a JSON object).
 */
public class Purchase {
    String mSku;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        // Only productId is read. A missing key throws JSONException, which IabHelper reports as a
        // bad response.
        mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }

    public String getSku() { return mSku; }
}
