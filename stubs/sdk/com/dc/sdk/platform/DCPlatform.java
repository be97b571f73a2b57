/*
 * Stand-in for the channel SDK's sign-in and billing (a sign-in and billing service is not rebuilt
 * here). It keeps the listener from init and answers through it: login signs in the user of its
 * settings, and fails (5) when no user is set; pay answers unpaid (33) unless a test's own call to setPaid made it paid (10); exit is
 * handed back to the game.
 */
package com.dc.sdk.platform;

import android.app.Activity;

import com.dc.sdk.PayParams;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.verify.DCToken;

public class DCPlatform {

    private static DCPlatform instance;

    public static DCPlatform getInstance() {
        if (instance == null) {
            instance = new DCPlatform();
        }
        return instance;
    }

    /** The signed-in user: plain settings with non-empty defaults; a null userId fails login. */
    public String userId = "dc10001";
    public String sign = "dcsign10001";
    public String realNameInfo = "{\"isEighteen\":\"1\",\"isRealUser\":\"1\",\"age\":\"24\"}";

    private DCInitListener listener;
    private boolean paid = false;
    private PayParams lastPay;
    private UserExtraData lastExtraData;

    public void init(Activity activity, DCInitListener listener) {
        this.listener = listener;
        listener.onInitResult(1, "init success");
    }

    public void login(Activity activity) {
        listener.onLoginResult(userId == null ? 5 : 4, new DCToken(userId, sign, realNameInfo));
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, PayParams params) {
        lastPay = params;
        listener.onPayResult(paid ? 10 : 33, paid ? "paid" : "unpaid");
    }

    public PayParams getLastPay() {
        return lastPay;
    }

    public void submitExtraData(UserExtraData data) {
        lastExtraData = data;
    }

    public UserExtraData getLastExtraData() {
        return lastExtraData;
    }

    public void exitSDK(DCExitListener exitListener) {
        exitListener.onGameExit();
    }

    public void logout() {
        listener.onLogout();
    }
}
