package com.baidu.gamesdk.cid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's device id (not served by any registry here): an id made once
 * and kept in the app's preferences.
 */
public class DeviceId {

    public static String getTrustChainCUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("cid", Context.MODE_PRIVATE);
        String cuid = preferences.getString("cuid", null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString();
            preferences.edit().putString("cuid", cuid).apply();
        }
        return cuid;
    }
}
