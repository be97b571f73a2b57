/*
 * Stand-in for the aggregator SDK that drives ThirdPlatform (the real SDK can't be had here):
 * called members only. It keeps the activity from init, answers init on the main thread once the
 * caller has returned, hands login and pay to ThirdPlatform and numbers the aggregator's bills.
 */
package com.gztfgame.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;
import com.lormetra.platform.ThirdPlatform;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class TFSDK {

    private static TFSDK instance;

    private static TFHttpCallBack callBack;

    private static final AtomicLong billSequence = new AtomicLong();

    public static TFSDK getInstance() {
        if (instance == null) {
            instance = new TFSDK();
        }
        return instance;
    }

    public static void setCallBack(TFHttpCallBack cb) {
        callBack = cb;
    }

    private Activity context;

    private boolean testMode;

    public Activity getContext() {
        return context;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void init(Activity activity, final TFHttpCallBack cb) {
        context = activity;
        ThirdPlatform.getInstance().init(activity);
        ThirdPlatform.getInstance().permissionsR();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", 1);
                    json.put("tf_channel_id", TFAppInfo.CHANNEL_ID);
                    cb.onSuccess(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void login(Activity activity, JSONObject json, TFHttpCallBack cb) {
        ThirdPlatform.getInstance().login(json, cb);
    }

    /**
     * Keeps the order that the game built, then places it with the channel.
     */
    public void orderinfo(Activity activity, JSONObject json, TFHttpCallBack cb) {
        JSONObject order = json.optJSONObject("order");
        if (order == null) {
            order = new JSONObject();
        }
        TFPayInfo info = TFPayInfo.getInstance();
        info.setExtra(order.optString("extra"));
        info.setNotify_urla(order.optString("notify_url"));
        info.setTotal_fee(order.optString("total_fee"));
        info.setServerName(order.optString("serverName"));
        info.setServer_id(order.optString("server_id"));
        info.setRole_name(order.optString("role_name"));
        info.setCp_trade_id(order.optString("cp_trade_id"));
        info.setRole_id(order.optString("role_id"));
        info.setProductId(order.optString("ProductId"));
        info.setMoney_type(order.optString("money_type"));
        info.setPay_type(json.optString("pay_type"));
        ThirdPlatform.getInstance().pay();
    }

    /**
     * Answers a new bill number for the order.
     */
    public void getPayOrder(Activity activity, JSONObject json, TFHttpCallBack cb) {
        try {
            String bill = System.currentTimeMillis() + String.format("%04d", billSequence.incrementAndGet() % 10000);
            cb.onSuccess(new JSONObject().put("msg", bill));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
