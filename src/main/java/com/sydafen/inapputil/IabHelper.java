/*
 * Keeps one service handle, mService, which startSetup fills once the binding connects and billing
 * is supported; queryInventoryAsync and launchPurchaseFlow report billing unavailable while it is
 * null, so setup has to succeed first. A purchase takes two steps: launchPurchaseFlow stores the
 * request code and listener, and the activity must pass its activity result to
 * handleActivityResult, which consumes them. Both the owned list and a new purchase go through
 * verifyPurchase, and each outcome becomes an IabResult carrying either the service's code or one
 * of the negative codes below.
 */
package com.sydafen.inapputil;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the store's in-app billing service (version 3): binds to it, lists the owned
 * purchases and runs the purchase flow. Every call ends in its listener; nothing throws.
 * A purchase counts only when the store signed it with the key of the app's listing.
 */
public class IabHelper {
    /**
     * 0 and 3 are service codes; the negative ones are assigned by this helper for failures found
     * on the device, such as a remote exception or a bad signature.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    static final String ITEM_TYPE_INAPP = "inapp";
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String BUY_INTENT = "BUY_INTENT";
    static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    Context mContext;
    /**
     * Base64 text of an X.509 public key, decoded again on every verifyPurchase call.
     */
    String mSignatureBase64;
    IInAppBillingService mService;
    ServiceConnection mServiceConn;
    boolean mDebugLog = false;
    String TAG = "IabHelper";

    /**
     * Together these mark the one pending purchase: launchPurchaseFlow sets both just before
     * starting the buy intent, handleActivityResult clears the listener, and a second launch
     * replaces the first one's listener.
     */
    int mRequestCode;
    OnIabPurchaseFinishedListener mPurchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept, so the helper and its binding do not hold on to the
        // calling activity.
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    void logDebug(String msg) {
        if (mDebugLog) Log.d(TAG, msg);
    }

    /**
     * Binds to the store's billing service and asks whether it sells in-app items. The
     * listener hears the outcome; on failure the helper stays without a service.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                // Starts as unavailable, so a null stub gives response 3, while a RemoteException
                // from the support check gives -1001.
                int response = BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
                if (mService != null) {
                    try {
                        response = mService.isBillingSupported(3,
                                mContext.getPackageName(), ITEM_TYPE_INAPP);
                    } catch (RemoteException e) {
                        response = IABHELPER_REMOTE_EXCEPTION;
                    }
                }
                // Any response other than 0 drops the handle, so later calls report billing
                // unavailable even though the binding exists.
                if (response != BILLING_RESPONSE_RESULT_OK) mService = null;
                logDebug("Setup finished, response " + response);
                listener.onIabSetupFinished(new IabResult(response,
                        mService != null ? "Setup successful." : "Billing unavailable."));
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // When bindService returns false no connection callback follows, so the listener is told
        // at once with code 3.
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(
                    BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable."));
        }
    }

    /**
     * Lists the owned in-app purchases; the listener is called later on the main thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Inventory inv = new Inventory();
                IabResult result;
                if (mService == null) {
                    result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                            "Billing unavailable.");
                } else try {
                    Bundle owned = mService.getPurchases(3, mContext.getPackageName(),
                            ITEM_TYPE_INAPP, null);
                    int response = owned.getInt(RESPONSE_CODE);
                    // The two lists are parallel: signature i belongs to purchase data i.
                    ArrayList<String> dataList = owned.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
                    ArrayList<String> signatures = owned.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        result = new IabResult(response, "Error listing purchases.");
                    } else if (dataList == null) {
                        result = new IabResult(IABHELPER_BAD_RESPONSE, "No purchase list.");
                    } else {
                        for (int i = 0; i < dataList.size(); i++) {
                            // Unverified entries are skipped silently and the result stays 0; for
                            // example, three owned items with one bad signature give an inventory
                            // of two.
                            if (verifyPurchase(dataList.get(i), signatures == null ? null : signatures.get(i))) {
                                inv.addPurchase(new Purchase(dataList.get(i)));
                            }
                        }
                        result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory listed.");
                    }
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception.");
                } catch (JSONException e) {
                    // A malformed entry ends the loop and makes the whole result -1002, though
                    // purchases added before it stay in the inventory passed on.
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data.");
                }
                logDebug("Inventory: " + result);
                listener.onQueryInventoryFinished(result, inv);
            }
        });
    }

    /**
     * Asks the store for the buy intent of this SKU and starts it for result with this
     * request code; handleActivityResult then finishes the flow. A refusal goes straight
     * to the listener.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        IabResult result;
        if (mService == null) {
            result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable.");
        } else try {
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(),
                    sku, ITEM_TYPE_INAPP, extraData);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(BUY_INTENT);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Unable to buy item.");
            } else if (pendingIntent == null) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "No buy intent.");
            } else {
                // Stored before the intent starts, because its result arrives later through the
                // activity and handleActivityResult matches it by these fields.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(),
                        requestCode, new Intent(), 0, 0, 0);
                // On this path the listener is called only from handleActivityResult.
                return;
            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Unable to start the purchase.");
        }
        logDebug("Purchase: " + result);
        listener.onIabPurchaseFinished(result, null);
    }

    /**
     * Finishes a purchase flow from its activity result. Returns false if the request code
     * is not the purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request, or one arriving with no purchase pending, is left for the
        // caller to handle.
        if (mPurchaseListener == null || requestCode != mRequestCode) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        // Cleared before the listener runs, so the same result delivered twice is handled once and
        // the listener may start a new flow.
        mPurchaseListener = null;

        int response = data == null ? IABHELPER_BAD_RESPONSE
                : data.getIntExtra(RESPONSE_CODE, IABHELPER_BAD_RESPONSE);
        String purchaseData = data == null ? null : data.getStringExtra(INAPP_PURCHASE_DATA);
        Purchase purchase = null;
        IabResult result;
        // The first failing check decides the code: with RESULT_OK but no Intent, response is
        // -1002 and the "Purchase failed." branch is taken, so data is never read while null
        // below.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else if (resultCode != Activity.RESULT_OK) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Unknown result code " + resultCode);
        } else if (response != BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(response, "Purchase failed.");
        } else if (purchaseData == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "No purchase data.");
        } else if (!verifyPurchase(purchaseData, data.getStringExtra(INAPP_DATA_SIGNATURE))) {
            result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
        } else try {
            // Only productId is read; data missing it fails as bad data even after its signature
            // passed.
            purchase = new Purchase(purchaseData);
            result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success.");
        } catch (JSONException e) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Bad purchase data.");
        }
        logDebug("Purchase: " + result);
        listener.onIabPurchaseFinished(result, purchase);
        return true;
    }

    /** Whether the purchase data carries the store's signature for the app's public key. */
    boolean verifyPurchase(String signedData, String signature) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Any exception while building the key, decoding or verifying is logged and counts as
            // not verified, so callers see only true or false.
            logDebug("Purchase verification failed: " + e);
            return false;
        }
    }
}
