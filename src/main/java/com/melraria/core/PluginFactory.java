/*
 * Reads a properties asset into the shared params, creates one plugin per configured class name,
 * and then initializes the plugins that implement IComponent. Plugins are stored under short keys
 * and looked up later through getPlugin. Only the push slot has a default class; the other slots
 * stay empty when their key is missing or the class cannot be created.
 */
package com.melraria.core;

import android.app.Activity;
import android.util.Log;

import com.melraria.core.base.IComponent;
import com.melraria.core.data.MelraRiaParams;
import com.melraria.util.ClassUtils;
import com.melraria.util.MelraRiaLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Builds plugins from class names read from the asset "melraria_config". All state is static, so
 * calling u7Init again replaces the params and overwrites map entries that share a key.
 */
public class PluginFactory {

	private static MelraRiaParams sdkParams;

	private static final String sTag = PluginFactory.class.getSimpleName();

	private static final Map<String, Object> plugins = new HashMap<String, Object>();

	/**
	 * Tries the configured class first. It falls back to defValue when the value is null or empty
	 * or the instance comes back null, and if the default also fails, mapKey gets no entry.
	 */
	private static void addDefaultPlugin(String mapKey, String sdkKey, String defValue) {
		String className = sdkParams.getStr(sdkKey);
		boolean isEmpty = className == null || "".equals(className);
		Object plugin = null;
		if (!isEmpty) {
			plugin = ClassUtils.newInstance(className);
			if (plugin != null) {
				plugins.put(mapKey, plugin);
				return;
			}
		}
		MelraRiaLog.i(sTag, "默认使用：" + defValue);
		plugin = ClassUtils.newInstance(defValue);
		if (plugin != null) {
			plugins.put(mapKey, plugin);
		}
	}

	private static void addPlugin(String mapKey, String sdkKey) {
		String className = sdkParams.getStr(sdkKey);
		boolean isEmpty = className == null || "".equals(className);
		Object plugin = null;
		if (!isEmpty) {
			plugin = ClassUtils.newInstance(className);
			if (plugin != null) {
				plugins.put(mapKey, plugin);
			}
		}
	}

	/**
	 * Joins lines with no separator, so lines "a" and "b" give "ab". On an IOException it returns
	 * the text read so far, which may be empty.
	 */
	private static String getAssetConfigs(Activity activity, String name) {
		StringBuilder builder = new StringBuilder();
		try {
			InputStream is = activity.getAssets().open(name);

			InputStreamReader isr = new InputStreamReader(is);

			BufferedReader br = new BufferedReader(isr);
			String line;
			line = br.readLine();
			while (line != null) {
				builder.append(line);
				line = br.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();

			Log.e("MELRARIA", "err", e);
		}
		return builder.toString();
	}

	private static Properties getAssetsProperties(Activity activity, String name) {

		Properties props = new Properties();

		// If the asset cannot be opened or read, plugins_login_pay is set on the returned
		// properties, so the login and pay slot still names a class while the other slots stay
		// empty.
		try (InputStream is = activity.getAssets().open(name);
				InputStreamReader isr = new InputStreamReader(is)) {

			props.load(isr);

		} catch (IOException e) {
			MelraRiaLog.e(sTag, name + "文件不存在！！！！");
			MelraRiaLog.i(sTag, "默认使用：com.mivetro.plugin.LormeTraSDK");
			props.setProperty("plugins_login_pay", "com.mivetro.plugin.LormeTraSDK");
		}
		return props;

	}

	/**
	 * Returns null when no plugin was stored under key.
	 */
	public static Object getPlugin(String key) {
		return plugins.get(key);
	}

	public static MelraRiaParams getSdkParams() {
		return sdkParams;
	}

	private static Object loadPlugin(String sdkKey) {
		return ClassUtils.newInstance(sdkParams.getStr(sdkKey));
	}

	public static void u7Init(Activity activity) {
		try {
			sdkParams = new MelraRiaParams(getAssetsProperties(activity, "melraria_config"));

			// Config keys must match exactly: the photo and push keys use the singular "plugin_"
			// prefix and the others use "plugins_".
			addPlugin("login_pay", "plugins_login_pay");
			
			addPlugin("speech","plugins_speech");

			addPlugin("photo", "plugin_photo");
			
			addDefaultPlugin("push", "plugin_push", "com.melraria.push.XgPush");


			// HashMap iteration has no fixed order, so plugins are initialized in an unspecified
			// order. A Throwable from one plugin skips the rest and is logged by the catch below.
			for (Object plugin : plugins.values()) {
				if (plugin instanceof IComponent) {
					((IComponent) plugin).u7Init(activity);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
			MelraRiaLog.e(sTag, "初始化失败~~");
		}
	}
}
