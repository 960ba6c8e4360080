/*
 * SDKExit calls this once the player confirms leaving.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface IExitListener {

    void exitListener();
}
