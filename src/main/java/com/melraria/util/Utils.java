/*
 * Moves bytes between streams, either from a file on disk into a new MediaStore image row or
 * between any two streams through copy.
 */
package com.melraria.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class Utils {

	private static final String sTag = "Utils";

	/**
	 * Inserts the image file at path into the gallery (MediaStore) and copies its bytes there.
	 */
	public static void savePath2Gallery(Context context, String path) {
		File file = new File(path);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
		// The MIME type is guessed from the extension, so shot.png gives image/png.
		values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
		ContentResolver resolver = context.getContentResolver();
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (uri == null) {
			MelraRiaLog.e(sTag, "savePath2Gallery: insert failed " + path);
			return;
		}
		// try-with-resources closes both streams, which copy itself leaves open.
		try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
			copy(in, out);
		} catch (IOException e) {
			MelraRiaLog.e(sTag, "savePath2Gallery: " + e);
		}
	}

	/**
	 * Copies the whole of in to out; neither stream is closed.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// Each read moves at most 8192 bytes, so a 20000-byte input takes at least three writes.
		// The loop ends when read returns -1.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}
}
