/*
 * Stand-in for the game's native code at the start: launches AppActivity under Robolectric and
 * plays the native game's part on the activity's platform, so that the log shows what CallC gets.
 * Run it with the README's start command.
 */
package org.dorvevia;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.dorvevia.platform.BSPlatform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeGame {

    @Test
    public void play() {
        BSPlatform platform = Robolectric.buildActivity(AppActivity.class).setup().get().platform;
        platform.setAppIdAndKey("app-id", "app-key");
        platform.login();
        platform.setRoleInfo("1001", "12", "S1", "Knight");
        platform.buyGood("Gem pack", "P-1", "gems_100", "4.99", "", "1001", "Knight", "12", "S1", "2");
        platform.accountManagement();
        platform.quitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
