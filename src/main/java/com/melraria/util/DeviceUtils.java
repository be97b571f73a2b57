/*
 * Reads device facts straight from the platform: the secure ANDROID_ID, the space left on the data
 * partition, and whether Build values match an emulator.
 */
package com.melraria.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

public class DeviceUtils {

	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Free bytes of the data partition.
	 */
	public static long getFreeSpace() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		// Available bytes exclude reserved blocks: with 20 free and 10 available blocks, the size
		// of 10 blocks is returned.
		return statFs.getAvailableBytes();
	}

	/**
	 * True when the Build fields hold the values emulators report.
	 */
	public static boolean isEmulator(Context context) {
		// One matching field is enough, for example a hardware name of ranchu.
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.HARDWARE.contains("goldfish")
				|| Build.HARDWARE.contains("ranchu")
				|| Build.PRODUCT.contains("sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for");
	}
}
