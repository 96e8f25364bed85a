package com.crittercism.app;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Crittercism crash-report service (com.crittercism.app), which no registry
 * serves. Nothing is sent anywhere: initialize only logs what it is given.
 */
public class Crittercism {

    private static final String TAG = "Crittercism";

    public static void initialize(Context context, String appId, CrittercismConfig config) {
        Log.i(TAG, "app " + appId + ", version " + config.getCustomVersionName()
                + ": crash reports are not sent by this stand-in");
    }
}
