/*
 * Stand-in for the channel framework's SDK info (the real framework can't be had here): the game
 * id is a plain setting with a non-empty default.
 */
package com.ijunhai.sdk.common.util;

public class SdkInfo {

    private static SdkInfo instance;

    public static SdkInfo getInstance() {
        if (instance == null) {
            instance = new SdkInfo();
        }
        return instance;
    }

    public static String gameId = "2001";

    public String getGameId() {
        return gameId;
    }
}
