/*
 * The Java side of the bridge to the game's native code: the running activity, the shared login
 * flag, and CallC, the JNI entry into the game's native library.
 */
package org.dorvevia;

public class BSNativeInterface {

    public static AppActivity activity;

    public static boolean is_logind = false;

    public static native void CallC(String funcName, String param);

    /**
     * Runs CallC on the activity's main thread.
     */
    public static void CallCInMainThread(final String funcName, final String param) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CallC(funcName, param);
            }
        });
    }
}
