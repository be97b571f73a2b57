/*
 * Asks for one runtime permission at a time and routes each answer back to the caller's listener
 * by request code. Granted permissions are answered synchronously. Otherwise resultListener is
 * registered with the current MelraRia, the listener is stored under a fresh code and the activity
 * asks the user. The static map ties the later result to that listener.
 */
package com.melraria.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.melraria.core.MelraRiaProxy;
import com.melraria.core.IU7Sdk;
import com.melraria.core.base.ActivityAdapter;
import com.melraria.core.base.IActivityListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime permission checks. A permission that is not yet granted is asked of the user, and the
 * answer arrives through the activity's onRequestPermissionsResult, which MelraRia fans out to
 * the activity listener registered here.
 */
public class PermissionUtil {

	private static final int REQUEST_CODE_BASE = 0x4d00;

	/**
	 * The map is keyed by request code, and an entry is removed when its result arrives, so each
	 * listener is answered at most once.
	 */
	private static final Map<Integer, PermissionListener> pending = new HashMap<Integer, PermissionListener>();

	/**
	 * The code increments per request from 0x4d00, so concurrent requests get distinct codes.
	 */
	private static int nextRequestCode = REQUEST_CODE_BASE;

	/**
	 * The MelraRia instance the result listener was added to; it is added once per instance.
	 */
	private static IU7Sdk registeredWith;

	public static boolean isHasPermission(Context context, String permission) {
		return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	/**
	 * A granted permission is answered at once; otherwise the user is asked and the listener gets
	 * the answer.
	 */
	public static void checkPermission(Activity activity, String permission, PermissionListener listener) {
		if (isHasPermission(activity, permission)) {
			listener.permissionGranted(permission);
			return;
		}
		// Comparing instances adds the listener again only when MelraRiaProxy hands out a
		// different MelraRia.
		if (registeredWith != MelraRiaProxy.melraRia()) {
			registeredWith = MelraRiaProxy.melraRia();
			registeredWith.addActivityListener(resultListener);
		}
		int requestCode = nextRequestCode++;
		pending.put(requestCode, listener);
		activity.requestPermissions(new String[]{permission}, requestCode);
	}

	private static final IActivityListener resultListener = new ActivityAdapter() {

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// Codes not in the map, such as requests made elsewhere, are ignored. An empty
			// permissions array, which Android delivers when a request is interrupted, drops the
			// listener without a call.
			PermissionListener listener = pending.remove(requestCode);
			if (listener == null || permissions.length == 0) {
				return;
			}
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				listener.permissionGranted(permissions[0]);
			} else {
				listener.onDeny(permissions[0]);
			}
		}
	};
}
