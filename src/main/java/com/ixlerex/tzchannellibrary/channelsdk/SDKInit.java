/*
 * Starts the channel SDK for the whole application with IXLEREX's APP_ID and APP_KEY and logs the
 * outcome.
 */
package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Application;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

/**
 * Starts the channel SDK with the APP_ID and APP_KEY that IXLEREX read from config.txt.
 */
public class SDKInit {

    public static void sdkInit(Application application) {
        BDGameSDK.init(application, IXLEREX.getInstance().getAPP_ID(), IXLEREX.getInstance().getAPP_KEY(),
                new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc, Void extraData) {
                        // The result goes only to the TZ log; no listener or game callback learns
                        // that init failed.
                        Log.i("TZ", "初始化 " + (resultCode == 0 ? "成功" : "失败 " + resultCode + " " + resultDesc));
                    }
                });
    }
}
