/*
 * Every IActivityListener callback gets an empty body, so a listener can extend this and override
 * only what it reacts to. MePhotoSdk overrides onActivityResult and PermissionUtil overrides
 * onRequestPermissionsResult. Callbacks left alone do nothing when MelraRia fans them out.
 */
package com.melraria.core.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**************************************************************************************
 * IActivityListener的空实现Adapter，只需处理部分回调时可以继承它
 *
 **************************************************************************************/

public class ActivityAdapter implements IActivityListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {}

	@Override
	public void onStart() {}

	@Override
	public void onRestart() {}

	@Override
	public void onResume() {}

	@Override
	public void onStop() {}

	@Override
	public void onPause() {}

	@Override
	public void onDestroy() {}

	@Override
	public void onNewIntent(Intent intent) {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {}

	@Override
	public void onBackPressed() {}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
