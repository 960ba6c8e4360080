/*
 * Unlike IPayListener, a pay failure here carries a message and a code, while cancel and carrier
 * pay carry nothing.
 */
package com.ixlerex.tzchannellibrary.ixlerex.listener;

/**
 * Implemented by the game: IXLEREX hands it the results of login, pay, goods and exit.
 */
public interface ISDKListener {

    void LoginSuccess(String uid, String accessToken, String encryptType);

    void LoginFail(String msg, int code);

    void PaySuccess(String extInfo);

    void PayFail(String msg, int code);

    void PayCancel();

    void CallCarrierPay();

    void goodsLssue(String orderId, String goodsInfo, String extInfo);

    void exit();
}
