/*
 * The launcher activity: loads the game's native library, shares itself through
 * BSNativeInterface, creates the platform adapter and forwards its lifecycle, result and
 * permission callbacks to it.
 */
package org.dorvevia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.dorvevia.platform.BSPlatform;
import org.dorvevia.platform.BSPlatformAndroidHW;

public class AppActivity extends Activity {

    static {
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * True until the platform clears it before handing the screen to the SDK.
     */
    public boolean isReallyNeedPause = true;

    /**
     * The platform the game's native code reaches.
     */
    public BSPlatform platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BSNativeInterface.activity = this;
        platform = new BSPlatformAndroidHW();
        platform.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        platform.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        platform.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        platform.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        platform.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        platform.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        platform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        platform.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
