/*
 * Shows the channel's exit prompt and passes on to the game's IExitListener only the player's
 * confirmation to quit.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IExitListener;

public class SDKExit {

    /**
     * Asks the channel's exit dialog; only the player's yes (code 0) reaches the listener.
     */
    public static void sdkExit(Activity activity, final IExitListener listener) {
        BDGameSDK.gameExit(activity, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Every other code is dropped with no call, so a refusal leaves the game running.
                if (resultCode == 0) {
                    listener.exitListener();
                }
            }
        });
    }
}
