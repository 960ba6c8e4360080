package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the channel's game SDK, which no registry here serves. It signs in a local account
 * of its own making, answers every order unpaid, asks the exit question in a plain dialog, keeps
 * the channel's event listeners so that a run or a test can play an event, and logs what it is
 * given.
 */
public class BDGameSDK {

    private static final String TAG = "BDGameSDK";

    /** The stand-in's billing answers unpaid; only code in the tests sets this. */
    public static boolean paid;

    public static IResponse<Void> changeAccountListener, sessionInvalidListener;
    public static IResponse<Long> antiAddictionListener;

    private static Context initialisedApp;
    private static String uid, accessToken;

    public static void init(Context context, String appId, String appKey, IResponse<Void> response) {
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey);
        if ("0".equals(appId) || appKey == null || appKey.isEmpty()) {
            response.onResponse(-10, "no app id or key", null);
            return;
        }
        initialisedApp = context.getApplicationContext();
        response.onResponse(0, "", null);
    }

    /** Refused unless init succeeded in this application. */
    public static void login(Context context, IResponse<Void> response) {
        if (initialisedApp != context.getApplicationContext()) {
            response.onResponse(-10, "not initialised", null);
            return;
        }
        uid = String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
        accessToken = UUID.randomUUID().toString();
        Log.i(TAG, "login uid=" + uid);
        response.onResponse(0, "", null);
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        Log.i(TAG, "logout uid=" + uid);
        uid = accessToken = null;
    }

    public static void pay(Context context, PayOrderInfo order, String payDesc, IResponse<PayOrderInfo> response) {
        Log.i(TAG, "pay " + order.getProductName() + " " + order.getTotalPriceCent() + " paid=" + paid);
        response.onResponse(paid ? 0 : -20, paid ? "" : "unpaid", order);
    }

    public static void dataReport(Context context, JSONObject data) {
        Log.i(TAG, "dataReport " + data);
    }

    /** The stand-in's own channel. */
    public static String getChannel(Context context) {
        return "local";
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    /** Yes answers 0, no answers -1. */
    public static void gameExit(Activity activity, IResponse<Void> response) {
        new AlertDialog.Builder(activity).setMessage("Exit?")
                .setPositiveButton("Yes", (dialog, which) -> response.onResponse(0, "", null))
                .setNegativeButton("No", (dialog, which) -> response.onResponse(-1, "", null))
                .show();
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setAntiAddictionListener(IResponse<Long> listener) {
        antiAddictionListener = listener;
    }

    public static void queryLoginUserAuthenticateState(Activity activity, IResponse<Integer> response) {
        Log.i(TAG, "queryLoginUserAuthenticateState uid=" + uid);
    }

    public static void showFloatView(Activity activity) {
        Log.i(TAG, "showFloatView");
    }

    public static void forceCloseDialog(Activity activity) {
        Log.i(TAG, "forceCloseDialog");
    }
}
