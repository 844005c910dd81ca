/*
 * Backs the platform contract with the QuickGame SDK, talking to native code through
 * BSNativeInterface's shared activity, its is_logind flag and its CallC and CallCInMainThread
 * bridge. onCreate must run first, because it is the only place sdkInstance is assigned.
 * setAppIdAndKey then initialises the SDK and registers the callback that reports init, login and
 * logout to native code and keeps is_logind in step. Login, user center and payment each clear the
 * activity's isReallyNeedPause flag before handing the screen to the SDK. The lifecycle methods
 * forward straight to the SDK.
 */
package org.dorvevia.platform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quickgame.android.sdk.QuickGameManager;
import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;

import org.dorvevia.BSNativeInterface;

public class BSPlatformAndroidHW implements BSPlatform {

    /**
     * Null until onCreate, so any SDK-backed call made earlier throws NullPointerException.
     */
    private QuickGameManager sdkInstance;
    /**
     * Uses the same tag as the payment callbacks, so all of this class's messages filter together.
     */
    private static void CCLOG(String msg) {
        Log.d("cocos2d-x debug info", msg);
    }

    /**
     * Does no setup; the SDK instance is fetched in onCreate instead.
     */
    public BSPlatformAndroidHW(){


    }

    @Override
    public void login() {
        // The login outcome arrives later through onLoginFinished, which setAppIdAndKey registers,
        // not through this call.
        BSNativeInterface.activity.isReallyNeedPause = false;
        sdkInstance.login(BSNativeInterface.activity);
    }

    @Override
    public void logout() {
    }

    @Override
    public void quitGame() {
        // Only Confirm sends QuitGame to native code; Cancel just dismisses the dialog and the
        // game keeps running.
        new AlertDialog.Builder(BSNativeInterface.activity)
                .setTitle( "Close the game?" )
                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BSNativeInterface.CallC("QuitGame", "");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    @Override
    public void social() {
    }

    @Override
    public void accountManagement() {
        // Clears the same flag as login before the SDK user center takes over the screen.
        BSNativeInterface.activity.isReallyNeedPause = false;
        sdkInstance.enterUserCenter(BSNativeInterface.activity);
    }

    @Override
    public String getUserID() {
        return "";
    }

    @Override
    public void updateVersion() {
    }

    @Override
    public void feedback(String content) {
    }

    @Override
    public void enterAppBBS() {
    }

    @Override
    public void setPlatformLoginName(String loginName) {
    }

    @Override
    public int getLoginState() {
        // Depends only on the shared flag, so the result is either Normal or NotLogin; Guest is
        // never returned here.
        if (BSNativeInterface.is_logind) {
            return BSPlatformLoginStateNormal;
        } else {
            return BSPlatformLoginStateNotLogin;
        }
    }

    @Override
    public void setIsDebugMode(boolean isDebug) {
    }

    @Override
    public int setLoginStateTrue() {
        // After this, getLoginState reports Normal, while this call itself returns the Guest
        // constant.
        BSNativeInterface.is_logind = true;
        return BSPlatformLoginStateGuest;
    }

    @Override
    public void enterForeground() {

    }

    @Override
    public void setRoleInfo(String role_id, String level, String serviceArea,
                            String role_name) {
        CCLOG("setRoleInfo: roleId =" + role_id + ", roleLevel = " + level + ", serviceArea = " + serviceArea + ", roleName = " + role_name);

        // serviceArea is stored as the server name, and no VIP level is set, unlike the role built
        // in buyGood.
        QGRoleInfo roleInfo = new QGRoleInfo();
        roleInfo.setRoleId(role_id);
        roleInfo.setRoleName(role_name);
        roleInfo.setRoleLevel(level);
        roleInfo.setServerName(serviceArea);

        sdkInstance.submitRoleInfo(roleInfo);
    }

    @Override
    public void onPause() {
        // Each lifecycle forward passes the shared activity; onActivityResult and
        // onRequestPermissionsResult pass only their raw arguments.
        sdkInstance.onPause(BSNativeInterface.activity);
    }

    @Override
    public void onResume() {
        sdkInstance.onResume(BSNativeInterface.activity);
    }

    @Override
    public void onDestroy() {
        sdkInstance.onDestroy(BSNativeInterface.activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdkInstance.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sdkInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void buyGood(String orderID, String productOrderID, String goodsId, String amount, String notifyUrl, String roleId, String roleName, String level, String ServiceName, String vipLevel) {
        BSNativeInterface.activity.isReallyNeedPause = false;

        QGOrderInfo orderInfo = new QGOrderInfo();
        // orderID becomes the order subject, while productOrderID fills both the product order id
        // and the extras, so a success callback's extraParams equals productOrderID.
        orderInfo.setOrderSubject(orderID);
        orderInfo.setProductOrderId(productOrderID);
        // 额外信息, 回调时原样返回
        orderInfo.setExtrasParams(productOrderID);
        orderInfo.setGoodsId(goodsId);
        // amount must be a decimal string: "4.99" becomes 4.99, but a null or non-numeric value
        // throws here, so no payment is started.
        orderInfo.setAmount(Double.parseDouble(amount));
        orderInfo.setCallbackURL(notifyUrl);
        // The suggested currency is always USD, whatever amount is passed.
        orderInfo.setSuggestCurrency("USD");

        QGRoleInfo roleInfo = new QGRoleInfo();
        roleInfo.setRoleId(roleId);
        roleInfo.setRoleName(roleName);
        roleInfo.setRoleLevel(level);
        roleInfo.setServerName(ServiceName);
        roleInfo.setVipLevel(vipLevel);

        // Every payment result is only logged; nothing in these callbacks calls back into native
        // code.
        sdkInstance.pay(BSNativeInterface.activity, orderInfo, roleInfo, new QuickGameManager.QGPaymentCallback() {

            @Override
            public void onPaySuccess(String orderId, String orderNo, String goodsId, String extraParams) {
                Log.v("cocos2d-x debug info", "onPaySuccess");
            }

            @Override
            public void onPayFailed(String orderId, String orderNo, String errorMsg) {
                Log.v("cocos2d-x debug info", "onPayFailed===" + errorMsg);
            }

            @Override
            public void onPayCancel(String orderId, String orderNo, String errorMsg) {
                Log.v("cocos2d-x debug info", "onPayCancel===" + errorMsg);
            }
        });
    }

    @Override
    public void buyGoodWithAlipay(String productOrderID) {
    }

    @Override
    public void onCreate() {

        // Must come before any other SDK-backed method, since this is where sdkInstance first gets
        // a value.
        sdkInstance = QuickGameManager.getInstance();
        sdkInstance.onCreate(BSNativeInterface.activity);
    }

    @Override
    public void onStop() {

        sdkInstance.onStop(BSNativeInterface.activity);
    }

    @Override
    public void onStart() {

        sdkInstance.onStart(BSNativeInterface.activity);
    }

    @Override
    public void setAppIdAndKey(String appId, String appKey) {

        // Cleared before init, matching the other calls that hand control to the SDK.
        BSNativeInterface.activity.isReallyNeedPause = false;

        // The init result decides whether the game continues: success posts PlatformInited on the
        // main thread, failure sends QuitGame directly.
        sdkInstance.init(BSNativeInterface.activity, "YOUR_QUICKGAME_PRODUCT_CODE", new QuickGameManager.SDKCallback() {

            @Override
            public void onInitFinished(boolean success, String msg) {
                if (success) {
                    CCLOG("init ok");
                    BSNativeInterface.CallCInMainThread("PlatformInited", "");
                } else {
                    CCLOG("init failed,force quit===" + msg);
                    BSNativeInterface.CallC("QuitGame", "");
                }
            }

            @Override
            public void onLoginFinished(QGUserData userData, QGUserHolder userState) {
                // 登录成功后调用showFloatView接口, 显示QuickSDK浮标

                if(userState.getStateCode() == 1) {
                    sdkInstance.showFloatView(BSNativeInterface.activity);
                    String uid = userData.getUid();

                    BSNativeInterface.is_logind = true;
                    // SetUserId is sent through CallC before PlatformLogin success is posted
                    // through CallCInMainThread, with is_logind already set by then.
                    BSNativeInterface.CallC("SetUserId", uid);

                    BSNativeInterface.CallCInMainThread("PlatformLogin", "success");

                } else {
                    BSNativeInterface.is_logind = false;
                    BSNativeInterface.CallCInMainThread("PlatformLogin", "fail");
                }
            }

            @Override
            public void onLogout() {
                // The flag is cleared before notifying, so getLoginState already returns NotLogin
                // when UserLogOut is posted.
                BSNativeInterface.is_logind = false;
                BSNativeInterface.CallCInMainThread("UserLogOut", "");
            }

            @Override
            public void onGooglePlaySub(String productId, String orderId, boolean autoRenewing, boolean verificationSuccess) {

            }
        });
    }
}
