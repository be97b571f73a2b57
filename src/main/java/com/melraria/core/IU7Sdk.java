/*
 * Contract for the hub: posting work to the main thread, delivering results and tokens, and
 * registering activity and application listeners.
 */
package com.melraria.core;

import com.melraria.core.base.IActivityListener;
import com.melraria.core.base.IApplicationListener;

public interface IU7Sdk extends IActivityListener {

	public void runOnMainThread(Runnable runnable);

	public void onResult(int code, String message);
	
	public void onResultToken(String message);

	public void addActivityListener(IActivityListener activityListener);
	
	public void addApplicationListener(IApplicationListener applicationListener);

}
