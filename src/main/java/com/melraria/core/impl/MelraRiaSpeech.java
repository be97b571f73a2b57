/*
 * Keeps one lazily created instance that forwards speech start, stop, cancel and WAV playback to
 * the plugin that PluginFactory returns for "speech". u7Init must run first, because every method
 * calls the plugin field without a null check.
 */
package com.melraria.core.impl;

import android.app.Activity;

import com.melraria.core.PluginFactory;
import com.melraria.core.base.ISpeech;

public class MelraRiaSpeech implements ISpeech {
	

    private static MelraRiaSpeech _instance = null;

    public static MelraRiaSpeech getInstance() {

        if (_instance == null)
            _instance = new MelraRiaSpeech();
        return _instance;
    }
	
	private ISpeech speechSdkImpl = null;
	
    

	public void u7Init(Activity context) {
		speechSdkImpl = (ISpeech) PluginFactory.getPlugin("speech");
	}


	public void start(String language) {
		speechSdkImpl.start(language);
	}
	
	public void stop(){
		speechSdkImpl.stop();
	}
	
	public void cancel(){
		speechSdkImpl.cancel();
	}
	
	public void playWav(String path){
		speechSdkImpl.playWav(path);
	}
	
}
