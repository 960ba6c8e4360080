/*
 * Four pay outcomes, each given only an extInfo string.
 */
package com.ixlerex.tzchannellibrary.channelsdk.listener;

public interface IPayListener {

    void PaySuccess(String extInfo);

    void PayFail(String extInfo);

    void PayCancel(String extInfo);

    void CallCarrierPay(String extInfo);
}
