/*
 * Wraps the camera intent and an HTTP image download and reports each outcome to the game through
 * MelraRiaProxy.onResult. u7Init must run first. It stores the activity that both paths use and
 * registers the listener through which the camera's result comes back. takePhoto keeps the type
 * and target path in fields that onPhotoTaken reads when the result arrives, so a second takePhoto
 * before the first returns overwrites them.
 */
package com.melraria.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.melraria.core.MelraRiaProxy;
import com.melraria.core.U7Code;
import com.melraria.core.base.ActivityAdapter;
import com.melraria.core.base.IActivityListener;
import com.melraria.core.base.IPhoto;
import com.melraria.util.MelraRiaLog;
import com.melraria.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Photos: takes a picture with the camera app and saves it where the game asked, and downloads
 * images into the app's files.
 */
public class MePhotoSdk implements IPhoto {

	private static final String sTag = "MePhotoSdk";
	private static final int REQUEST_TAKE_PHOTO = 0x5100;

	private Activity activity;
	private int photoType;
	private String photoPath;

	@Override
	public void u7Init(Activity activity) {
		this.activity = activity;
		MelraRiaProxy.addActivityListener(activityListener);
	}

	@Override
	public void takePhoto(int type, String path) {
		photoType = type;
		photoPath = path;
		// No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the "data"
		// extra, which onPhotoTaken saves.
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
	}

	/**
	 * Downloads the image at url, off the UI thread, into the app's files under the url's last
	 * segment, and tells the game the saved path.
	 */
	@Override
	public void downPhoto(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(activity.getFilesDir(), Uri.parse(url).getLastPathSegment());
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					// Integer division keeps only 2xx statuses: 204 / 100 is 2, while 301 / 100 is
					// 3.
					if (conn.getResponseCode() / 100 != 2) {
						MelraRiaLog.e(sTag, url + " answered " + conn.getResponseCode());
						return;
					}
					try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
						Utils.copy(in, out);
					}
					// The result is sent from the download thread, not the UI thread.
					MelraRiaProxy.onResult(U7Code.SDK_PHOTO_DOWN_SUC, file.getPath());
				} catch (IOException e) {
					MelraRiaLog.e(sTag, "download failed: " + e);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		}).start();
	}

	private void onPhotoTaken(Intent data) {
		Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
		if (bitmap == null) {
			MelraRiaLog.e(sTag, "no picture in the camera result");
			return;
		}
		// The target extension picks the encoding: "shot.PNG" gives PNG and anything else gives
		// JPEG. The quality of 90 only affects JPEG, since PNG is lossless.
		Bitmap.CompressFormat format = photoPath.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try (OutputStream out = new FileOutputStream(photoPath)) {
			bitmap.compress(format, 90, out);
		} catch (IOException e) {
			MelraRiaLog.e(sTag, "save failed: " + e);
			return;
		}
		JSONObject result = new JSONObject();
		try {
			result.put("type", photoType);
			result.put("path", photoPath);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MelraRiaProxy.onResult(U7Code.SDK_PHOTO_SUC, result.toString());
	}

	private final IActivityListener activityListener = new ActivityAdapter() {

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
				onPhotoTaken(data);
			}
		}
	};
}
