/*
 * Stand-in for the channel framework's user entity (the real framework can't be had here).
 */
package prj.chameleon.entity;

public class UserInfo {

    public String uid;

    public String name;

    public String sessionID;
}
