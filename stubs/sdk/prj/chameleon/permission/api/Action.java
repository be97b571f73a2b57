/*
 * Stand-in for the channel framework's permission callback (the real framework can't be had here).
 */
package prj.chameleon.permission.api;

import java.util.List;

import prj.chameleon.permission.entity.PermissionParam;

public interface Action {

    void onAction(int resultCode, List<PermissionParam> permissionGranted, List<PermissionParam> permissionDenied);
}
