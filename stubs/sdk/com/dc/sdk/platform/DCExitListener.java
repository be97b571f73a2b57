/*
 * Stand-in for the channel SDK's exit listener (the real SDK can't be had here).
 */
package com.dc.sdk.platform;

public interface DCExitListener {

    void onGameExit();
}
