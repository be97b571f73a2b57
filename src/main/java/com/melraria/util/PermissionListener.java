/*
 * Both methods receive the name of the permission the request was made for.
 */
package com.melraria.util;

/**
 * The answer to PermissionUtil.checkPermission.
 */
public interface PermissionListener {

	void permissionGranted(String permission);

	void onDeny(String permission);
}
