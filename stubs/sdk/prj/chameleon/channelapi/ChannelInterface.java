/*
 * Stand-in for the channel framework's entry point (the real framework can't be had here): it
 * creates this project's channel, prj.chameleon.dachen.DachenChannelAPI, once and forwards each
 * call to it. The channel ids are plain settings with non-empty defaults.
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import prj.chameleon.channelapi.cbinding.AccountActionListener;
import prj.chameleon.dachen.DachenChannelAPI;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

public class ChannelInterface {

    public static String channelId = "dachen";

    public static String gameChannelId = "3001";

    private static SingleSDK channel;

    private static SingleSDK channel() {
        if (channel == null) {
            channel = new DachenChannelAPI();
        }
        return channel;
    }

    public static String getChannelID() {
        return channelId;
    }

    public static String getGameChannelId() {
        return gameChannelId;
    }

    public static void init(Activity activity, boolean isLandscape, IDispatcherCb cb) {
        channel().init(activity, isLandscape, cb);
    }

    public static void login(Activity activity, IDispatcherCb cb, AccountActionListener listener) {
        channel().login(activity, cb, listener);
    }

    /**
     * The aggregator's answer to a channel login; this channel needs nothing from it.
     */
    public static void onLoginRsp(String loginRsp) {
    }

    public static void logout(Activity activity, IDispatcherCb cb) {
        channel().logout(activity, cb);
    }

    public static void buy(Activity activity, PayParam param, IDispatcherCb cb) {
        channel().buy(activity, param, cb);
    }

    public static void uploadUserData(Activity activity, UserUploadParam param) {
        channel().uploadUserData(activity, param);
    }

    public static void exit(Activity activity, IDispatcherCb cb) {
        channel().exit(activity, cb);
    }

    public static void getPlayerInfo(Activity activity, IDispatcherCb cb) {
        channel().getPlayerInfo(activity, cb);
    }

    public static void onCreate(Activity activity) {
        channel().onCreate(activity);
    }

    public static void onStart(Activity activity) {
        channel().onStart(activity);
    }

    public static void onResume(Activity activity) {
        channel().onResume(activity);
    }

    public static void onPause(Activity activity) {
        channel().onPause(activity);
    }

    public static void onStop(Activity activity) {
        channel().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        channel().onDestroy(activity);
    }

    public static void onRestart(Activity activity) {
        channel().onRestart(activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        channel().onNewIntent(activity, intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        channel().onConfigurationChanged(activity, newConfig);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        channel().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        channel().onActivityResult(activity, requestCode, resultCode, data);
    }
}
