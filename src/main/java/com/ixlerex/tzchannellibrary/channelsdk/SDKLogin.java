/*
 * Runs the channel login and splits its single result code into a success call or a failure call.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.ixlerex.tzchannellibrary.channelsdk.listener.ILoginListener;

public class SDKLogin {

    public static void ucSdkLogin(Activity activity, final ILoginListener listener) {
        BDGameSDK.login(activity, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                if (resultCode == 0) {
                    // The uid and token are read back from BDGameSDK once success is reported, and
                    // encryptType is always passed empty.
                    listener.LoginSuccess(BDGameSDK.getLoginUid(), BDGameSDK.getLoginAccessToken(), "");
                } else {
                    // The argument order swaps, so code -10 with "not initialised" becomes
                    // LoginFail("not initialised", -10).
                    listener.LoginFail(resultDesc, resultCode);
                }
            }
        });
    }
}
