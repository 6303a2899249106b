/*
 * Stand-in for the Flurry analytics service (no served package has the calls the app makes). It
 * sends nothing anywhere: each event and its parameters go to the Android log, tag "FlurryAgent".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Only logs calls; init ignores apiKey, which real Flurry uses to identify the app.
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled(" + enabled + ")");
    }

    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init for " + context.getPackageName());
    }

    public static void logEvent(String eventName) {
        Log.i(TAG, "logEvent: " + eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.i(TAG, "logEvent: " + eventName + " " + parameters);
    }
}
