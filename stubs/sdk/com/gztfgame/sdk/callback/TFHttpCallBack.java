/*
 * Stand-in for the aggregator SDK's callback (the real SDK can't be had here); written from this
 * project's calls only.
 */
package com.gztfgame.sdk.callback;

import org.json.JSONObject;

public interface TFHttpCallBack {

    void onSuccess(JSONObject jsonObject);

    void onFailure(JSONObject jsonObject);
}
