/*
 * Stand-in for the channel framework's base channel (the real framework can't be had here): it
 * keeps what a channel reads (config, mChannelId, accountActionListener); its other calls do
 * nothing, but getPlayerInfo answers 40 (real-name state unknown).
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;

public class SingleSDK {

    public static class ChannelConfig {
        public String appKey = "dc_app_key";
        public String appID = "dc_app_id";
    }

    public final ChannelConfig config = new ChannelConfig();

    public String mChannelId = ChannelInterface.getChannelID();

    public IAccountActionListener accountActionListener;

    public void init(Activity activity, boolean isDebug, IDispatcherCb callback) {
    }

    public void login(Activity activity, IDispatcherCb callback, IAccountActionListener listener) {
        accountActionListener = listener;
    }

    public void buy(Activity activity, PayParam param, IDispatcherCb callback) {
    }

    public void uploadUserData(Activity activity, UserUploadParam param) {
    }

    public void exit(Activity activity, IDispatcherCb callback) {
    }

    public void logout(Activity activity, IDispatcherCb callback) {
    }

    public void getPlayerInfo(Activity activity, IDispatcherCb callback) {
        callback.onFinished(40, new JSONObject());
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }
}
