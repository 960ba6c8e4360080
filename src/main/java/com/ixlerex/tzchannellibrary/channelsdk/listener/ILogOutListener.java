/*
 * SDKExit's sibling SDKLogOut calls this right after signing out.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface ILogOutListener {

    void LogOutListener();
}
