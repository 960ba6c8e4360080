package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an ad tracker (not served by any registry here): it logs what it is given.
 */
public class GDTAction {

    public static void init(Context context, String actionId, String secretKey, String channelId) {
        Log.i("GDTAction", "init " + actionId + " " + secretKey + " " + channelId);
    }

    public static void logAction(String action) {
        Log.i("GDTAction", "logAction " + action);
    }
}
