/*
 * Turns a configured class name into an object through reflection, using only the no-argument
 * constructor.
 */
package com.melraria.util;

/**
 * Builds plugin instances from the class names in melraria_config.
 */
public class ClassUtils {

	private static final String sTag = ClassUtils.class.getSimpleName();

	/**
	 * Returns an instance made by the no-arg constructor, or null (logged) when the name is null,
	 * unknown or the constructor fails.
	 */
	public static Object newInstance(String className) {
		if (className == null) {
			MelraRiaLog.e(sTag, "className is null");
			return null;
		}
		try {
			// Throwable is caught so that linkage or static-initializer errors also end in null
			// rather than escaping, and callers must check for null.
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Throwable e) {
			MelraRiaLog.e(sTag, "newInstance failed: " + className + " " + e);
			return null;
		}
	}
}
