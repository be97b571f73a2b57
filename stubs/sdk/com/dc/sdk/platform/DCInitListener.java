/*
 * Stand-in for the channel SDK's session listener (the real SDK can't be had here).
 */
package com.dc.sdk.platform;

import com.dc.sdk.verify.DCToken;

public interface DCInitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, DCToken token);

    void onPayResult(int code, String msg);

    void onSwitchAccount(DCToken token);

    void onLogout();
}
