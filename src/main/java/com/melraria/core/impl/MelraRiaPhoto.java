/*
 * Keeps one lazily created instance that forwards photo capture and photo download requests to the
 * plugin that PluginFactory returns for "photo". u7Init must run before takePhoto or downPhoto,
 * because both call the plugin field directly with no null check.
 */
package com.melraria.core.impl;

import android.app.Activity;

import com.melraria.core.PluginFactory;
import com.melraria.core.base.IPhoto;

public class MelraRiaPhoto implements IPhoto {

    private static MelraRiaPhoto _instance = null;

    public static MelraRiaPhoto getInstance() {

        if (_instance == null)
            _instance = new MelraRiaPhoto();
        return _instance;
    }
	
	private IPhoto photoSdkImpl = null;

	public void u7Init(Activity context) {
		photoSdkImpl = (IPhoto) PluginFactory.getPlugin("photo");
	}

	public void takePhoto(int type, String jsonData) {
		photoSdkImpl.takePhoto(type,jsonData);
	}
	
	public void downPhoto(String url) {
		photoSdkImpl.downPhoto(url);
	}
}
