/*
 * Callbacks that match an Activity's lifecycle, result, configuration, back-key and permission
 * events, so one listener can receive each event an Activity forwards to it.
 */
package com.melraria.core.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityListener {

	void onCreate(Bundle savedInstanceState);
	
	void onStart();
	
	void onRestart();
	
	void onResume();
	
	void onStop();
	
	void onPause();

	void onDestroy();
	
	void onNewIntent(Intent intent);
	
	/**
	 * The codes are the request code the activity was started with and the result code it set;
	 * data may be null.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);



	void onConfigurationChanged(Configuration newConfig);

	void onBackPressed();

	/**
	 * 请求权限结果回调
	 */
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	
}
