package com.qq.gdt.action;

import android.util.Log;

/**
 * Stand-in for the ad tracker's purchase event (not served by any registry here): it logs it.
 */
public class ActionUtils {

    public static void onPurchase(String type, String name, String id, int number, String channel,
                                  String currency, int value, boolean success) {
        Log.i("GDTAction", "onPurchase " + name + " " + number + " " + value + " " + currency + " " + success);
    }
}
