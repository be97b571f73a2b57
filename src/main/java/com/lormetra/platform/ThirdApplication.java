/*
 * Each callback reaches the MelraRia singleton in step with the platform. Every override calls
 * super first except onTerminate, which notifies MelraRia before the platform's own teardown.
 */
package com.lormetra.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.melraria.core.MelraRia;

/**
 * Base Application of the channel layer: hands the application callbacks to MelraRia, which fans
 * them out to its IApplicationListeners.
 */
public class ThirdApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		// super runs first so the base context is attached before MelraRia receives it.
		super.attachBaseContext(base);
		MelraRia.getInstance().applicationAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MelraRia.getInstance().applicationOnCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MelraRia.getInstance().applicationOnConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		MelraRia.getInstance().applicationOnTerminate();
		super.onTerminate();
	}
}
