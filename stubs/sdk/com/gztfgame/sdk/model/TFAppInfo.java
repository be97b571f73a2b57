/*
 * Stand-in for the aggregator SDK's app settings (the real SDK can't be had here): plain settings
 * with non-empty defaults, and the login token and bill number the SDK keeps.
 */
package com.gztfgame.sdk.model;

public class TFAppInfo {

    public static String CP_APPID = "10086";

    public static String CHANNEL_ID = "7";

    public static String token;

    public static String BILL_NO;
}
