/*
 * Stand-in for the channel framework's permission helper (the real framework can't be had here):
 * sorts the permissions into granted and denied and answers 0 (all granted), 1 (none) or 2 (some).
 */
package prj.chameleon.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import prj.chameleon.permission.api.Action;
import prj.chameleon.permission.entity.PermissionParam;

public class PermissionUtil {

    public static void requestPermissions(Activity activity, List<PermissionParam> permissions, Action action) {
        List<PermissionParam> granted = new ArrayList<PermissionParam>();
        List<PermissionParam> denied = new ArrayList<PermissionParam>();
        for (PermissionParam param : permissions) {
            if (activity.checkSelfPermission(param.getPermission()) == PackageManager.PERMISSION_GRANTED) {
                granted.add(param);
            } else {
                denied.add(param);
            }
        }
        int resultCode = denied.isEmpty() ? 0 : granted.isEmpty() ? 1 : 2;
        action.onAction(resultCode, granted, denied);
    }
}
