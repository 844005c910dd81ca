/*
 * Stand-in for the sign-in and billing SDK (com.quickgame.android.sdk), which no registry serves:
 * only the members the project calls. Login makes a user id of its own, the user centre signs the
 * player out, and pay answers unpaid and charges nothing.
 */
package com.quickgame.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quickgame.android.sdk.bean.QGOrderInfo;
import com.quickgame.android.sdk.bean.QGRoleInfo;
import com.quickgame.android.sdk.bean.QGUserData;
import com.quickgame.android.sdk.model.QGUserHolder;

import java.util.Arrays;
import java.util.UUID;

/**
 * Answers at once on the caller's thread and shows no screen: init stores the callback and reports
 * success, so it must run before login or enterUserCenter, which call that callback. Login reports
 * a random UUID with state 1, enterUserCenter reports a logout, pay reports failure with null
 * order ids, and every other method only logs and ignores its Activity.
 */
public class QuickGameManager {

    private static final String TAG = "QuickGameManager";
    private static final QuickGameManager instance = new QuickGameManager();

    private SDKCallback callback;

    public interface SDKCallback {
        void onInitFinished(boolean success, String msg);

        void onLoginFinished(QGUserData userData, QGUserHolder userState);

        void onLogout();

        void onGooglePlaySub(String productId, String orderId, boolean autoRenewing, boolean verificationSuccess);
    }

    public interface QGPaymentCallback {
        void onPaySuccess(String orderId, String orderNo, String goodsId, String extraParams);

        void onPayFailed(String orderId, String orderNo, String errorMsg);

        void onPayCancel(String orderId, String orderNo, String errorMsg);
    }

    public static QuickGameManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, SDKCallback callback) {
        Log.d(TAG, "init " + productCode);
        this.callback = callback;
        callback.onInitFinished(true, "init finished");
    }

    public void login(Activity activity) {
        Log.d(TAG, "login");
        callback.onLoginFinished(new QGUserData(UUID.randomUUID().toString()), new QGUserHolder(1));
    }

    public void enterUserCenter(Activity activity) {
        Log.d(TAG, "enterUserCenter: signed out");
        callback.onLogout();
    }

    public void submitRoleInfo(QGRoleInfo roleInfo) {
        Log.d(TAG, "submitRoleInfo " + roleInfo);
    }

    public void pay(Activity activity, QGOrderInfo orderInfo, QGRoleInfo roleInfo, QGPaymentCallback paymentCallback) {
        Log.d(TAG, "pay " + orderInfo + " " + roleInfo);
        paymentCallback.onPayFailed(null, null, "unpaid: this stand-in charges nothing");
    }

    public void showFloatView(Activity activity) {
        Log.d(TAG, "showFloatView");
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }
}
