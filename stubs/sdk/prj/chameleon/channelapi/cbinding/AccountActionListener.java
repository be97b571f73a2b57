/*
 * Stand-in for the channel framework's account listener binding (the real framework can't be had
 * here): the listener the game side hands to ChannelInterface.login.
 */
package prj.chameleon.channelapi.cbinding;

import prj.chameleon.channelapi.IAccountActionListener;

public interface AccountActionListener extends IAccountActionListener {
}
