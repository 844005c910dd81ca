/*
 * Drives AppActivity and its platform under Robolectric. What the sign-in and billing SDK receives
 * is read from the lines QuickGameManager logs under its own tag. What reaches native code is read
 * from the lines ShadowBSNativeInterface logs under CallC. Each test starts from a fresh activity
 * taken through create, start and resume, with the app id and key already set.
 */
package org.dorvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import org.dorvevia.platform.BSPlatform;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private BSPlatform platform;

    @Before
    public void start() {
        // The login flag is static and outlives each test, so it is reset before a new activity is
        // built.
        BSNativeInterface.is_logind = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        platform = activity.platform;
        platform.setAppIdAndKey("app-id", "app-key");
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Idles the main looper first, so calls posted through runOnUiThread have run, then returns
     * every CallC line logged so far, in order.
     */
    private static List<String> callC() {
        shadowOf(Looper.getMainLooper()).idle();
        return logs(ShadowBSNativeInterface.TAG);
    }

    @Test
    public void startForwardsLifecycleToSdk() {
        assertSame(activity, BSNativeInterface.activity);
        activity.onActivityResult(7, 1, null);
        activity.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
        // setup already ran create, start and resume; these calls drive the rest of the lifecycle.
        controller.pause().stop().destroy();
        List<String> sdk = logs("QuickGameManager");
        // The strings follow QuickGameManager's log format, which prints permissions with
        // Arrays.toString, hence [p].
        for (String call : new String[] {"onCreate", "onStart", "onResume", "onActivityResult 7 1",
                "onRequestPermissionsResult 8 [p]", "onPause", "onStop", "onDestroy"}) {
            assertTrue(call, sdk.contains(call));
        }
    }

    @Test
    public void initPostsPlatformInitedOnMainThread() throws InterruptedException {
        // Drops the lines left by start's own init call, so only this call's output is seen.
        ShadowLog.clear();
        activity.isReallyNeedPause = true;
        // Calls from a thread other than the main one; join waits until the call has returned.
        Thread game = new Thread(() -> platform.setAppIdAndKey("app-id", "app-key"));
        game.start();
        game.join();
        assertFalse(activity.isReallyNeedPause);
        // Nothing is logged yet, which shows PlatformInited was posted to the main looper rather
        // than run on the calling thread.
        assertTrue(logs(ShadowBSNativeInterface.TAG).isEmpty());
        // The trailing space is CallC's separator before an empty param.
        assertEquals(List.of("PlatformInited "), callC());
    }

    @Test
    public void loginSendsUserIdThenSuccess() {
        // The SDK's login makes a random id, so SetUserId is matched by pattern and is taken as
        // the second last call.
        platform.login();
        List<String> calls = callC();
        int setUserId = calls.size() - 2;
        assertTrue(calls.get(setUserId).matches("SetUserId \\S+"));
        assertEquals("PlatformLogin success", calls.get(setUserId + 1));
        assertTrue(BSNativeInterface.is_logind);
        assertEquals(BSPlatform.BSPlatformLoginStateNormal, platform.getLoginState());
    }

    @Test
    public void signOutInUserCentreLogsOut() {
        platform.login();
        // Set again so the check below shows that accountManagement clears it.
        activity.isReallyNeedPause = true;
        platform.accountManagement();
        assertFalse(activity.isReallyNeedPause);
        List<String> calls = callC();
        assertEquals("UserLogOut ", calls.get(calls.size() - 1));
        assertEquals(BSPlatform.BSPlatformLoginStateNotLogin, platform.getLoginState());
    }

    @Test
    public void setLoginStateTrueReturnsGuestThenStateIsNormal() {
        assertEquals(BSPlatform.BSPlatformLoginStateNotLogin, platform.getLoginState());
        // Returns Guest, yet the state read back right after is Normal.
        assertEquals(BSPlatform.BSPlatformLoginStateGuest, platform.setLoginStateTrue());
        assertEquals(BSPlatform.BSPlatformLoginStateNormal, platform.getLoginState());
    }

    @Test
    public void quitSendsQuitGameOnlyOnConfirm() {
        platform.quitGame();
        // Cancelling the dialog must send no QuitGame; confirming a second dialog sends it once
        // the looper is idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(callC().contains("QuitGame "));
        platform.quitGame();
        assertEquals("Close the game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(callC().contains("QuitGame "));
    }

    @Test
    public void roleInfoReachesSdk() {
        // The argument order is id, level, server, name; vipLevel stays null because setRoleInfo
        // sets none.
        platform.setRoleInfo("r1", "12", "S1", "Knight");
        assertTrue(logs("QuickGameManager").contains("submitRoleInfo QGRoleInfo{roleId=r1, roleName=Knight,"
                + " roleLevel=12, serverName=S1, vipLevel=null}"));
    }

    @Test
    public void buyGoodHandsOrderAndRoleToPay() {
        platform.buyGood("Gems", "P-1", "g100", "4.99", "url", "r1", "Knight", "12", "S1", "3");
        // extrasParams repeats the product order id, the amount is parsed to a double, the
        // currency is USD, and the last argument becomes vipLevel.
        assertTrue(logs("QuickGameManager").contains("pay QGOrderInfo{orderSubject=Gems, productOrderId=P-1,"
                + " extrasParams=P-1, goodsId=g100, amount=4.99, callbackURL=url, suggestCurrency=USD}"
                + " QGRoleInfo{roleId=r1, roleName=Knight, roleLevel=12, serverName=S1, vipLevel=3}"));
        // The SDK's pay answers onPayFailed at once, and the platform logs that under the
        // cocos2d-x tag.
        List<String> results = logs("cocos2d-x debug info");
        assertTrue(results.get(results.size() - 1).startsWith("onPayFailed==="));
    }

    @Test
    public void buyGoodWithNonNumericAmountThrowsBeforePaying() {
        // The amount is parsed before pay is reached, so a non-numeric amount throws and no pay
        // line is logged.
        assertThrows(NumberFormatException.class, () ->
                platform.buyGood("Gems", "P-1", "g100", "free", "url", "r1", "Knight", "12", "S1", "3"));
        for (String message : logs("QuickGameManager")) {
            assertFalse(message.startsWith("pay "));
        }
    }
}
