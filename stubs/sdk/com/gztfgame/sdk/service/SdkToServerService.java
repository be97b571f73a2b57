/*
 * Stand-in for the aggregator's sign-in server (a sign-in service is not rebuilt here): a channel
 * login with uid and session_id is answered with a new token for that user; one without is refused.
 */
package com.gztfgame.sdk.service;

import android.app.Activity;

import com.gztfgame.sdk.callback.TFHttpCallBack;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkToServerService {

    public static void ThirdLogin(Activity activity, JSONObject request, TFHttpCallBack callBack) {
        String uid = request.optString("uid");
        String sessionId = request.optString("session_id");
        try {
            if (uid.isEmpty() || sessionId.isEmpty()) {
                callBack.onFailure(new JSONObject().put("msg", "uid and session_id are required"));
                return;
            }
            JSONObject msg = new JSONObject();
            msg.put("uid", uid);
            msg.put("token", UUID.randomUUID().toString().replace("-", ""));
            msg.put("access_token", sessionId);
            msg.put("nick_name", "player" + uid);
            msg.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            callBack.onSuccess(new JSONObject().put("msg", msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
