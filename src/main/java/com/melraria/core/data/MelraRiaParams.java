/*
 * Wraps a Properties set of configuration keys and adds login state that is set at run time: the
 * ids from setLianYunInfo, account, token, tpId, areaId and a channel override. Getters read keys
 * by name with defaults, and the URL builders combine property values with that state and with
 * PayParams fields. getChannelId prefers a channel set through setChannelId and otherwise falls
 * back to the u7_channel property. The state is empty until its setters are called, so URLs built
 * earlier contain "null" in its place.
 */
package com.melraria.core.data;

import android.net.Uri;

import com.melraria.util.MelraRiaLog;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class MelraRiaParams {
    public static final String U7_LOGIN_URL = "u7_login_url";
    public static final String U7_ORDER_URL = "u7_order_url";
    public static final String U7_NOTIFY_URL = "u7_notify_url";
    public static final String U7_DEBUG_MODE = "u7_debug_mode";
    public static final String U7_CHANNEL = "u7_channel";
    public static final String U7_PACK_ID = "u7_pack_id";
    public static final String U7_PLATFORM = "u7_platform";
    private Properties prop;

    private String lyGameId;
    private String lyChannelId;
    private String lyGameChannelId;
    private String account;
    private String token;
    private String tpId;
    private String areaId;
    /**
     * -999 means no override; while it holds, getChannelId reads the u7_channel property. Setting
     * -999 again brings back that fallback.
     */
    private int channelId = -999;

    public MelraRiaParams(Properties prop) {
        this.prop = prop;
    }

    public String getStr(String key) {
        return prop.getProperty(key);
    }

    public int getInt(String key) {
        // A missing key gives "0" and so 0; a present value that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(prop.getProperty(key, "0"));
    }

    public boolean getBoolean(String key) {
        // Boolean.parseBoolean is true only for "true" in any case; a missing key or any other
        // text gives false.
        return Boolean.parseBoolean(prop.getProperty(key, "false"));
    }

    public String getToken() {
        return token;
    }

    public String getTpId() {
        return tpId;
    }

    public String getLyGameId() {
        return lyGameId;
    }

    public String getLyChannelId() {
        return lyChannelId;
    }

    public String getLyGameChannelId() {
        return lyGameChannelId;
    }

    public String getAccount() {
        return account;
    }

    public void setLianYunInfo(String lyGameId, String lyChannelId, String lyGameChannelId) {
        this.lyGameId = lyGameId;
        this.lyChannelId = lyChannelId;
        this.lyGameChannelId = lyGameChannelId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTpId(String tpId) {
        this.tpId = tpId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isDebugMode() {
        return getBoolean(MelraRiaParams.U7_DEBUG_MODE);
    }

    public String getU7LoginUrl(String params) {
        // params is appended raw, so it should start with "&". With the property "base",
        // game-channel id "12", channel 3 and params "&a=1", the result is
        // "base?gcid=12&channelId=3&a=1".
        return String.format("%s?gcid=%s&channelId=%s%s", getStr(MelraRiaParams.U7_LOGIN_URL), getLyGameChannelId(), getChannelId(), params);
    }

    public String getU7OrderUrl(PayParams params) {
        // The fields are joined with "#" and URL-encoded, so the "#" does not end the query; e.g.
        // amount 6.0f and product "Gem" send extend "amount=6.0#produceName=Gem".
        String extend = Uri.encode("amount=" + params.getAmount() + "#produceName=" + params.getProductName());
        // Only extend is encoded. The role id, server ip, port and id go in exactly as held, and a
        // null field prints as "null".
        return String.format("%s?channel=%s&player_id=%s&server_ip=%s&server_port=%s&server_id=%s&extend=%s",
                getStr(MelraRiaParams.U7_ORDER_URL), getChannelId(), params.getRoleId(), params.getServerIp(), params.getServerPort(), params.getServerId(), extend);
    }

    public String getU7NotifyUrl(String params) {
        return getStr(MelraRiaParams.U7_NOTIFY_URL);
    }

    public int getChannelId() {
        if (channelId != -999) return channelId;
        return getInt(MelraRiaParams.U7_CHANNEL);
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getSdkParamJson() {
        MelraRiaLog.i("MelraRiaParams", "getSdkParamJson");

        JSONObject json = new JSONObject();
        try {
            // The channel is read straight from the property, not through getChannelId, so a
            // setChannelId override does not appear here. A non-numeric property throws
            // NumberFormatException, which this catch does not handle.
            json.put("channel", getInt(MelraRiaParams.U7_CHANNEL));
            json.put("platformStr", getStr(MelraRiaParams.U7_PLATFORM));
            json.put("packId", getInt(MelraRiaParams.U7_PACK_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
