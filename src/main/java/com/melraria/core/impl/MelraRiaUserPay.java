/*
 * Holds one lazily created instance that wraps the "login_pay" plugin and adds a battery-level
 * reading. Login, pay, event data and APK download go through call, which runs a callback on the
 * activity's UI thread and catches what it throws. Every other method calls the plugin directly.
 * u7Init must run first, because it stores the activity used for UI-thread posting and receiver
 * registration, looks up the plugin and creates the extra-pay map.
 */
package com.melraria.core.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melraria.core.PluginFactory;
import com.melraria.core.base.IPay;
import com.melraria.core.base.IUserPay;
import com.melraria.core.data.PayParams;
import com.melraria.core.data.UserParams;
import com.melraria.util.MelraRiaLog;
import com.melraria.util.UpdateAPK;

import java.util.HashMap;
import java.util.Map;

public class MelraRiaUserPay implements IUserPay {

    private static final String sLogTag = "U7SdkUserPay";

    private static MelraRiaUserPay _instance = null;

    public static MelraRiaUserPay getInstance() {
        if (_instance == null)
            _instance = new MelraRiaUserPay();
        return _instance;
    }


    /**
     * Extra pay handlers, keyed by string; u7Init creates the map empty.
     */
    private Map<String, IPay> otherPay = null;
    private IUserPay loginPaySdkImpl = null;
    private Activity activity = null;
    /**
     * Starts at 100 until the first battery broadcast arrives, and becomes -1 if that broadcast
     * lacks a usable level or scale.
     */
    private int battery = 100;

    public void u7Init(Activity activity) {
        this.activity = activity;
        loginPaySdkImpl = (IUserPay) PluginFactory.getPlugin("login_pay");
        otherPay = new HashMap<String, IPay>();
        batteryLevel();
    }

    public void login(int code) {
        call("login", new CallRunnable() {
            public void run(MelraRiaUserPay sdk) {
                loginPaySdkImpl.login(code);
            }
        }, new CallErrorRunnable() {
            public void run(Exception e) {
            }
        }, true);

    }

    interface CallRunnable {
        public void run(MelraRiaUserPay impl);
    }

    interface CallErrorRunnable {
        public void run(Exception e);
    }

    /**
     * When runOnMainThread is true and no activity has been stored yet, the call is dropped with
     * only a log, and the error callback is not run either.
     */
    private void call(final String funcName, CallRunnable runnable,
                      final CallErrorRunnable errorRunnable, boolean runOnMainThread) {

        if (runOnMainThread) {

            if (activity != null) {

                // runOnUiThread runs the callback at once if already on the UI thread and
                // otherwise posts it, so a caller off the UI thread returns before the plugin is
                // invoked.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        callCommonNowThread(funcName, runnable, errorRunnable);
                    }
                });
            } else {
                MelraRiaLog.e(sLogTag, "activity =null");
            }

        } else {
            callCommonNowThread(funcName, runnable, errorRunnable);
        }
    }

    /**
     * Exceptions are logged and passed to the error callback. AbstractMethodError is an Error, not
     * an Exception, so it needs its own catch; it arises when the plugin class lacks an
     * implementation of the called interface method, and it is only logged.
     */
    private void callCommonNowThread(final String funcName,
                                     CallRunnable runnable, final CallErrorRunnable errorRunnable) {
        try {
            runnable.run(getInstance());
        } catch (Exception e) {
            MelraRiaLog.d(sLogTag, funcName + ": 调用崩溃了。。。");
            e.printStackTrace();
            errorRunnable.run(e);
        } catch (java.lang.AbstractMethodError e) {
            MelraRiaLog.d(sLogTag, funcName + ": 调用崩溃了。。。 原因：AbstractMethodError，底层没实现该接口");
            e.printStackTrace();
        }
    }


    public void showUserCenter() {
        loginPaySdkImpl.showUserCenter();
    }

    public void switchLogin() {
        loginPaySdkImpl.switchLogin();
    }

    public void logout(int code) {
        loginPaySdkImpl.logout(code);
    }

    public void pay(final PayParams payParams) {

        call("pay", new CallRunnable() {
            public void run(MelraRiaUserPay sdk) {
                // When the params carry an sdk id, each handler in otherPay gets the params and
                // the login/pay plugin is not called; with no sdk id, only the plugin pays.
                if (otherPay != null && payParams.getSdkId() != null) {
                    for (IPay pay : otherPay.values()) {
                        pay.pay(payParams);
                    }
                } else loginPaySdkImpl.pay(payParams);
            }
        }, new CallErrorRunnable() {
            public void run(Exception e) {
            }
        }, true);
    }

    public void onExitGame() {
        loginPaySdkImpl.onExitGame();
    }


    public void onEventData(final int eventName, final UserParams data) {
        call("onEventData", new CallRunnable() {
            public void run(MelraRiaUserPay sdk) {
                loginPaySdkImpl.onEventData(eventName, data);

            }
        }, new CallErrorRunnable() {
            public void run(Exception e) {
            }
        }, true);
    }


    @Override
    public void extFunc(int extEvent, String jsonStr) {
        loginPaySdkImpl.extFunc(extEvent, jsonStr);
    }

    public void downloadApk(final String apkurl) {
        call("downloadApk", new CallRunnable() {
            public void run(MelraRiaUserPay sdk) {
                UpdateAPK.getInstance().doUpdateAPK(activity, apkurl);
            }
        }, new CallErrorRunnable() {
            public void run(Exception e) {
            }
        }, true);
    }

    // Reads the battery level once from the sticky broadcast, then unregisters.
    private void batteryLevel() {
        BroadcastReceiver batteryLevelRcvr = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver is removed on its first delivery, so battery reflects the level at
                // registration time and is not updated later.
                context.unregisterReceiver(this);
                int rawlevel = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                int level = -1;
                if (rawlevel >= 0 && scale > 0) {
                    // The result is a percentage: for example, level 45 with scale 50 gives 4500 /
                    // 50 = 90. Multiplying before dividing keeps integer division from truncating
                    // to 0.
                    level = (rawlevel * 100) / scale;
                }
                battery = level;
            }
        };
        IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current value is delivered soon
        // after registration without waiting for a change.
        activity.registerReceiver(batteryLevelRcvr, batteryLevelFilter);
    }

    public int getBatteryLevel() {
        return battery;
    }
}
