/*
 * Keeps one lazily created instance that forwards push events and extension calls to the plugin
 * that PluginFactory returns for "push", looked up in u7Init. Unlike the photo and speech
 * wrappers, both forwarding methods check for a missing plugin.
 */
package com.melraria.core.impl;

import android.app.Activity;

import com.melraria.core.PluginFactory;
import com.melraria.core.base.IPush;
import com.melraria.core.data.UserParams;
import com.melraria.util.MelraRiaLog;

public class MelraRiaPush implements IPush {
	

    private static MelraRiaPush _instance = null;

    public static MelraRiaPush getInstance() {

        if (_instance == null)
            _instance = new MelraRiaPush();
        return _instance;
    }
	
	private IPush pushSdkImpl = null;
    
    @Override
    public void u7Init(Activity activity) {
    	pushSdkImpl = (IPush) PluginFactory.getPlugin("push");
    }
    
	@Override
	public void onEventData(int eventName, UserParams params) {
		// Before u7Init runs, or when the factory returns null, the event is dropped and only an
		// error is logged, so callers never see an exception from here.
		if(pushSdkImpl != null)
		    pushSdkImpl.onEventData(eventName,params);
		else MelraRiaLog.e("MelraRiaPush", "pushSdkImpl is null!!!");
	}
	
    @Override
	public void extFunc(int eventName, String params) {
    	if(pushSdkImpl != null)
    	    pushSdkImpl.extFunc(eventName,params);
    	else MelraRiaLog.e("MelraRiaPush", "pushSdkImpl is null!!!");
	}
}
