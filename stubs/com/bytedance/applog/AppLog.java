package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an ad tracker (not served by any registry here): it logs what it is given.
 */
public class AppLog {

    public static void onResume(Context context) {
        Log.i("AppLog", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("AppLog", "onPause");
    }
}
