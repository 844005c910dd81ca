/*
 * Declares what the game expects from a platform SDK adapter: account actions, purchases, role
 * reporting, and forwarding of the Android activity lifecycle, result and permission callbacks.
 * Login state is exchanged as one of the three int constants below, so callers compare
 * getLoginState against those names rather than against raw numbers.
 */
package org.dorvevia.platform;

import android.content.Intent;

public interface BSPlatform {

    // 用户未登录
    public final static int BSPlatformLoginStateNotLogin = 0;
    // 用户随机账号登录
    public final static int BSPlatformLoginStateGuest = 1;
    // 用户正常登录
    public final static int BSPlatformLoginStateNormal = 2;

    /**
     * Takes the platform credentials as plain strings; the interface sets no order between this
     * and the lifecycle hooks.
     */
    public void setAppIdAndKey(String appId, String appKey);

    /* 平台登录系统 */
    public void login();

    /* 注销登录 */
    public void logout();

    /* 退出游戏 */
    public void quitGame();

    /* 平台社区 */
    public void social();

    /* 用户中心 */
    public void accountManagement();

    /* 获取userID */
    public String getUserID();

    /* 更新新版本 */
    public void updateVersion();

    /* 用户反馈 */
    public void feedback(String content);

    /* 进入论坛 */
    public void enterAppBBS();

    /* 设置平台登陆LoginName */
    public void setPlatformLoginName(String loginName);

    /* 获取平台登录状态 */
    public int getLoginState();

    /* 设置是否是debug模式 */
    public void setIsDebugMode(boolean isDebug);

    /* 设置为已登录状态 */
    public int setLoginStateTrue();

    /* 切换到前台 */
    public void enterForeground();

    /**
     * 设置角色信息
     *
     * @param role_id
     *            角色 id
     * @param level
     *            角色等级
     * @param serviceArea
     *            服务器id
     * @param role_name
     *            角色名字
     */
    public void setRoleInfo(String role_id, String level, String serviceArea,
                            String role_name);

    /**
     * 启动平台支持生命周期的相关动作
     */
    public void onResume();

    /**
     * Like onResume, these hooks mirror the Activity callbacks of the same name.
     */
    public void onPause();

    public void onDestroy();

    /**
     * Carries the activity's result and permission callbacks with the same arguments, in the same
     * order, that Android supplies.
     */
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data);

    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults);

    /**
     * Every purchase detail arrives as a string, amount and level included, so an implementation
     * parses any value it needs as a number.
     */
    public void buyGood(String orderID, String productOrderID,
                        String goodsId, String amount, String notifyUrl,
                        String roleId, String roleName,
                        String level, String ServiceName,
                        String vipLevel);
    public void buyGoodWithAlipay(String productOrderID);

    /**
     * onCreate, onStart and onStop complete the mirrored lifecycle set.
     */
    public void onCreate();

    public void onStart();

    public void onStop();

}
