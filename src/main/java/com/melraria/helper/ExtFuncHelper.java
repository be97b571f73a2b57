/*
 * Handles generic extension codes for restarting the app and for writing and reading the
 * clipboard. Clipboard reads are returned through MelraRiaProxy.onResult. u7Init must run first,
 * because it stores the activity whose services and context every action uses.
 */
package com.melraria.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.melraria.core.MelraRiaProxy;
import com.melraria.core.U7Code;
import com.melraria.core.base.IComponent;
import com.melraria.core.base.IUnityPlayer;

public class ExtFuncHelper implements IComponent {
	private Activity activity;
	private static ExtFuncHelper _instance = null;

	public static ExtFuncHelper getInstance() {

		if (_instance == null) {
			_instance = new ExtFuncHelper();
		}
		return _instance;
	}

	/**
	 * Set only when the activity passed to u7Init implements IUnityPlayer; otherwise it stays null
	 * and UnitySendMessage does nothing.
	 */
	IUnityPlayer unityPlayer;

	private void UnitySendMessage(String objectName, String methodName,
			String message) {
		if (unityPlayer != null) {
			unityPlayer.UnitySendMessage(objectName, methodName, message);
		}
	}

	@SuppressWarnings("deprecation")
	private void getClipboard() {
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
		ClipData data = cmb.getPrimaryClip();
		// Only the first clip item is reported. An empty clipboard produces no callback at all,
		// and an item without text reports null.
		if (data != null && data.getItemCount() > 0) {
			ClipData.Item item = data.getItemAt(0);

			CharSequence text = item.getText();
			MelraRiaProxy.onResult(U7Code.EXT_GET_CLIPBOARD, text != null ? text.toString() : null);
		}
	}

	private void setClipboard(String value) {
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
		// The label is null, so only the plain text value is stored.
		ClipData clip = ClipData.newPlainText(null, value);
		cmb.setPrimaryClip(clip);
	}

	public void doRestart(int c) {

		// The background thread launches the app's launch intent and then kills the current
		// process, while the calling thread finishes the activity straight away.
		new Thread() {
			public void run() {
				Intent mStartActivity = activity.getBaseContext()
						.getPackageManager()
						.getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
				// FLAG_ACTIVITY_CLEAR_TOP makes the relaunch reuse the launcher activity and clear
				// any activities above it in the task.
				mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(mStartActivity);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}.start();
		activity.finish();
	}

	public void extFunc(int code, String param) {
		if (U7Code.EXT_RESTART == code) {
			// A blank or whitespace-only parameter becomes 0; any other value is passed to
			// Integer.valueOf exactly as given, without trimming. Codes that match none of the
			// three constants are ignored.
			doRestart("".equals(param.trim()) ? 0 : Integer.valueOf(param));
		} else if(U7Code.EXT_SET_CLIPBOARD == code){
			setClipboard(param);
		} else if(U7Code.EXT_GET_CLIPBOARD == code){
			getClipboard();
		}
	}

	@Override
	public void u7Init(Activity activity) {
		this.activity = activity;
		if (activity instanceof IUnityPlayer) {
			unityPlayer = (IUnityPlayer) activity;
		}
	}

}
