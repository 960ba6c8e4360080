package com.baidu.gamesdk;

/**
 * Stand-in for the channel game SDK's callback (the SDK is not served by any registry here).
 */
public interface IResponse<T> {

    void onResponse(int resultCode, String resultDesc, T extraData);
}
