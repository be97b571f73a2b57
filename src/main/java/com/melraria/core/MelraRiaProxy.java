/*
 * Gives code that holds no MelraRia reference static entry points. Listener registration and
 * thread posting go through the IU7Sdk view of the singleton. Each success or failure helper maps
 * to one U7Code constant and delivers it through onResult on the UI thread.
 */
package com.melraria.core;

import com.melraria.core.base.IActivityListener;
import com.melraria.core.base.IApplicationListener;
import com.melraria.core.data.MelraRiaParams;

/**
 * Static shortcuts over the MelraRia singleton for callers that hold no instance.
 */
public class MelraRiaProxy {

	public static void addActivityListener(IActivityListener activityListener) {
		melraRia().addActivityListener(activityListener);
	}

	public static void addApplicationListener(IApplicationListener applicationListener) {
		melraRia().addApplicationListener(applicationListener);
	}

	/**
	 * Returns null before the plugin factory has been initialized.
	 */
	public static MelraRiaParams getSdkParams() {
		return MelraRia.getInstance().getSdkParams();
	}

	public static void onFangChenMiSuccess(final String message) {
		MelraRia.getInstance().onResult(U7Code.SDK_FANGCHENMI_INFO, message);
	}

	/**
	 * Example: onInitFail(msg) becomes onResult(U7Code.SDK_INIT_FAIL, msg), which is code 2.
	 */
	public static void onInitFail(final String message) {
		MelraRia.getInstance().onResult(U7Code.SDK_INIT_FAIL, message);
	}

	public static void onInitSuccess(String message) {
		MelraRia.getInstance().onResult(U7Code.SDK_INIT_SUCCESS, message);
	}

	public static void onResult(final int code, final String message) {
		melraRia().onResult(code, message);
	}
	
	public static void onResultToken(final String message) {
		melraRia().onResultToken(message);
	}

	public static void onSwitchLoginSuccess(String message) {
		MelraRia.getInstance().onResult(U7Code.SDK_SWITCHLOGIN_SUC, message);
	}

	public static void runOnMainThread(Runnable runnable) {
		melraRia().runOnMainThread(runnable);
	}

	/**
	 * Typed as IU7Sdk, so MelraRia-only members such as setSdkListener are not reachable through it.
	 */
	public static IU7Sdk melraRia(){
		return MelraRia.getInstance();
	}
}
