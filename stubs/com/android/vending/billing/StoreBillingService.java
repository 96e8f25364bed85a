package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the Play Store's in-app billing service, the binder that the intent
 * "com.android.vending.billing.InAppBillingService.BIND" (package com.android.vending) reaches.
 * It answers as for a user who has paid for nothing: no purchases owned, and every purchase
 * refused (getBuyIntent answers ITEM_UNAVAILABLE). Only a test's own call to setOwned makes a
 * product paid: then it is listed as owned and getBuyIntent gives a buy intent for it.
 * The store's purchase screen is not stood in: the buy intent carries what that screen returns
 * when the payment goes through (RESPONSE_CODE 0 and the purchase data), and a test hands it
 * back as the activity result. It has no signing key, so its purchases carry no signature and
 * the app's signature check refuses them.
 */
public class StoreBillingService extends IInAppBillingService.Stub {
    static final int RESULT_OK = 0;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ITEM_UNAVAILABLE = 4;

    Context mContext;
    Set<String> mOwned = new HashSet<String>();

    public StoreBillingService(Context context) {
        mContext = context;
    }

    /** For tests only: marks this product as paid for. */
    public void setOwned(String sku) {
        mOwned.add(sku);
    }

    static String purchaseData(String sku) {
        return "{\"productId\":" + JSONObject.quote(sku) + "}";
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type,
                               String continuationToken) {
        ArrayList<String> dataList = new ArrayList<String>();
        for (String sku : mOwned) dataList.add(purchaseData(sku));
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", RESULT_OK);
        // Unlike the store, the bundle has no INAPP_PURCHASE_ITEM_LIST or
        // INAPP_DATA_SIGNATURE_LIST, and type and continuationToken are ignored.
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", dataList);
        return owned;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                               String developerPayload) {
        Bundle answer = new Bundle();
        // The store sells unowned products and refuses owned ones with ITEM_ALREADY_OWNED; this
        // stub does the reverse.
        if (!mOwned.contains(sku)) {
            answer.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
            return answer;
        }
        Intent paid = new Intent("com.android.vending.billing.PURCHASE");
        paid.setPackage("com.android.vending");
        paid.putExtra("RESPONSE_CODE", RESULT_OK);
        paid.putExtra("INAPP_PURCHASE_DATA", purchaseData(sku));
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        answer.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(mContext, 0, paid, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}
