/*
 * Stand-in for the channel SDK's login token (the real SDK can't be had here).
 */
package com.dc.sdk.verify;

public class DCToken {

    private final String userID;
    private final String sign;
    private final String realNameInfo;

    public DCToken(String userID, String sign, String realNameInfo) {
        this.userID = userID;
        this.sign = sign;
        this.realNameInfo = realNameInfo;
    }

    public String getUserID() { return userID; }
    public String getSign() { return sign; }
    public String getRealNameInfo() { return realNameInfo; }
}
