/*
 * Launcher activity that hands its create, resume, pause and back events to IXLEREX and, as the
 * ISDKListener, logs every channel result under the Game tag. Only exit() acts on a result, and it
 * does so by finishing the activity.
 */
package com.ralvenor.huanling;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ixlerex.tzchannellibrary.ixlerex.listener.ISDKListener;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

/**
 * The game's start: it hands IXLEREX its life and hears the channel's results.
 */
public class MainActivity extends Activity implements ISDKListener {

    private static final String TAG = "Game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is set first so that the init and login results below have somewhere to go.
        // sdkInit comes before Login because a login before init is answered with LoginFail, as
        // loginBeforeInitIsRefused shows.
        IXLEREX.getInstance().setListener(this);
        IXLEREX.getInstance().sdkInit(getApplication());
        IXLEREX.getInstance().onCreate(this);
        IXLEREX.getInstance().Login(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IXLEREX.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IXLEREX.getInstance().onPause(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the game by itself. It only leads to the exit
        // prompt, and closing waits for exit().
        IXLEREX.getInstance().onBackPressed(this);
    }

    @Override
    public void LoginSuccess(String uid, String accessToken, String encryptType) {
        // The tests compare whole lines such as "LoginSuccess <uid> <token>", so any change to
        // these log texts must be made in the tests too.
        Log.i(TAG, "LoginSuccess " + uid + " " + accessToken);
    }

    @Override
    public void LoginFail(String msg, int code) {
        Log.i(TAG, "LoginFail " + msg + " " + code);
    }

    @Override
    public void PaySuccess(String extInfo) {
        Log.i(TAG, "PaySuccess " + extInfo);
    }

    @Override
    public void PayFail(String msg, int code) {
        Log.i(TAG, "PayFail " + msg + " " + code);
    }

    @Override
    public void PayCancel() {
        Log.i(TAG, "PayCancel");
    }

    @Override
    public void CallCarrierPay() {
        Log.i(TAG, "CallCarrierPay");
    }

    @Override
    public void goodsLssue(String orderId, String goodsInfo, String extInfo) {
        Log.i(TAG, "goodsLssue " + goodsInfo);
    }

    @Override
    public void exit() {
        Log.i(TAG, "exit");
        finish();
    }
}
