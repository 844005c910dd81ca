/*
 * Stand-in for the game's native library (engine and game code, C++), which is not rebuilt: a
 * Robolectric shadow of the JNI entry BSNativeInterface.CallC that logs each call it gets.
 */
package org.dorvevia;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BSNativeInterface.class)
public class ShadowBSNativeInterface {

    public static final String TAG = "CallC";

    @Implementation
    protected static void CallC(String funcName, String param) {
        Log.d(TAG, funcName + " " + param);
    }
}
