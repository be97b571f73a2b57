/*
 * Callbacks that match the Application lifecycle, letting a listener run code at each Application
 * stage.
 */
package com.melraria.core.base;

import android.content.Context;
import android.content.res.Configuration;

/**************************************************************************************
 * Application生命周期接口
 **************************************************************************************/

public interface IApplicationListener {
	
	/**
	 * Application.attachBaseContext runs before Application.onCreate, so this callback comes
	 * before applicationOnCreate.
	 */
	void applicationAttachBaseContext(Context base);
	
	void applicationOnConfigurationChanged(Configuration newConfig);

	void applicationOnCreate();

	void applicationOnTerminate();
}
