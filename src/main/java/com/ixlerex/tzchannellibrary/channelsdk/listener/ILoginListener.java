/*
 * Login outcome from SDKLogin: either the account and token, or a message and code.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface ILoginListener {

    void LoginSuccess(String uid, String accessToken, String encryptType);

    void LoginFail(String msg, int code);
}
