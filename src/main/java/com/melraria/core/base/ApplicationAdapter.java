/*
 * Default no-op implementation of the application lifecycle callbacks, so a subclass overrides
 * only the ones it needs; only the attach step does anything, keeping the given context.
 */
package com.melraria.core.base;

import android.content.Context;
import android.content.res.Configuration;

/**************************************************************************************
 * IApplicationListener的实现Adapter，如果不需要完全重写IApplicationListener，可以继承它
 *
 **************************************************************************************/

public class ApplicationAdapter implements IApplicationListener {

	
	/**
	 * application attachBaseContext的实现
	 */
	@Override
	public void applicationAttachBaseContext(Context base) {
		baseContext = base;
	}

	/**
	 * application onConfigurationChanged的实现
	 */
	@Override
	public void applicationOnConfigurationChanged(Configuration newConfig) {}

	/**
	 * application onCreate的实现
	 */
	@Override
	public void applicationOnCreate() {}

	/**
	 * application onTerminate的实现
	 */
	@Override
	public void applicationOnTerminate() {}
	

	/**
	 * Set only by applicationAttachBaseContext; a subclass that overrides that method without
	 * calling super leaves it null.
	 */
	private Context baseContext;

}
