/*
 * Stand-in for the channel framework's permission entity (the real framework can't be had here).
 */
package prj.chameleon.permission.entity;

public class PermissionParam {

    private String permission;

    public String getPermission() { return permission; }
    public void setPermission(String permission) { this.permission = permission; }
}
