/*
 * Writes debug messages to Android's log under one fixed tag.
 */
package com.appsflyer;

import android.util.Log;

public final class AFLogger {

    private static final String TAG = "AppsFlyer";

    public static void afDebugLog(String message) {
        Log.d(TAG, message);
    }
}
