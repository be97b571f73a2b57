/*
 * Queues the download, then registers a receiver that waits for the completion broadcast carrying
 * this download's id and opens the finished file with an ACTION_VIEW intent. The receiver holds
 * the DownloadManager, the id and the activity. It unregisters itself once its own download
 * completes, whether or not the download succeeded.
 */
package com.melraria.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

/**
 * Downloads an APK with the platform's DownloadManager and hands the finished file to the package
 * installer.
 */
public class UpdateAPK {

	private static final String APK_MIME = "application/vnd.android.package-archive";

	private static UpdateAPK _instance = null;

	public static UpdateAPK getInstance() {
		if (_instance == null) {
			_instance = new UpdateAPK();
		}
		return _instance;
	}

	public void doUpdateAPK(final Activity activity, String url) {
		final DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setMimeType(APK_MIME);
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		final long downloadId = dm.enqueue(request);
		MelraRiaLog.i("UpdateAPK", "download " + downloadId + ": " + url);

		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Completion broadcasts for other downloads are skipped and leave the receiver
				// registered. -1 is the default when the extra is missing.
				if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
					return;
				}
				context.unregisterReceiver(this);
				Uri apk = dm.getUriForDownloadedFile(downloadId);
				// getUriForDownloadedFile gives null when the download did not succeed.
				if (apk == null) {
					MelraRiaLog.e("UpdateAPK", "download " + downloadId + " failed");
					return;
				}
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(apk, APK_MIME);
				// The read grant lets the installer open the download's content uri.
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(install);
			}
		};
		IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		// From API 33, registration takes an export flag. Exported lets the download provider's
		// broadcast, which is sent from another process, reach the receiver.
		if (Build.VERSION.SDK_INT >= 33) {
			activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			activity.registerReceiver(receiver, filter);
		}
	}
}
