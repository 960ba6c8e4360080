/*
 * Signs the player out of the channel and tells the listener straight after, without waiting for
 * any answer.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILogOutListener;

public class SDKLogOut {

    public static void ucSdkLogout(Activity activity, ILogOutListener listener) {
        BDGameSDK.logout();
        listener.LogOutListener();
    }
}
