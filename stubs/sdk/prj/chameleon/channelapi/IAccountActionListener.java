/*
 * Stand-in for the channel framework's account listener (the real framework can't be had here).
 */
package prj.chameleon.channelapi;

public interface IAccountActionListener {

    void onAccountLogout();
}
