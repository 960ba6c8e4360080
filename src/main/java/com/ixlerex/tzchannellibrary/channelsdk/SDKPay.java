package com.ixlerex.tzchannellibrary.channelsdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.qq.gdt.action.ActionUtils;
import com.ixlerex.tzchannellibrary.channelsdk.listener.IPayListener;
import com.ixlerex.tzchannellibrary.main.IXLEREX;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one order to the channel payment, reports the purchase only when the result is success and
 * tells mIPayListener the result.
 */
public class SDKPay {

    public static void pay(final Activity mActivity, String object, IPayListener mIPayListener) {

        PayOrderInfo orderInfo = new PayOrderInfo();

        // If the JSON cannot be parsed, the order still goes to the channel with no fields set.
        // Absent keys give empty strings or 0.
        try {
            JSONObject jb = new JSONObject(object);
            orderInfo.setCooperatorOrderSerial(jb.optString("cooperatorOrderSerial"));
            orderInfo.setProductName(jb.optString("productName"));
            orderInfo.setTotalPriceCent(jb.optInt("totalPriceCent"));
            orderInfo.setExtInfo(jb.optString("extInfo"));// 设置此字段可在返回时

            // 将该信息透传回来.
            orderInfo.setCpUid(jb.optString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BDGameSDK.pay(mActivity, orderInfo, null, new IResponse<PayOrderInfo>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                // The time is taken when the result arrives, in the device's default time zone.
                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Only result 0 reports the purchase; failure and cancel reach the listener, the
                // unknown-state and other codes return with no further action.
                switch (resultCode) {
                    case -31: // 支付失败，无网络
                        mIPayListener.PayFail(extraData.getExtInfo());
                        break;
                    case -30: // 支付状态未知，无网络
                        break;
                    case 0: {
                        try {
                            // These keys go into the shared IXLEREX.data, so the account and role
                            // fields from the last reportUserData call are sent with this
                            // purchase.
                            IXLEREX.data.put("goods_name", extraData.getProductName());
                            IXLEREX.data.put("goods_id", "");
                            IXLEREX.data.put("price", extraData.getTotalPriceCent());
                            IXLEREX.data.put("create_time", format.format(date));
                            IXLEREX.data.put("type", "4");
                            Log.i("TZ", "上报支付");
                            BDGameSDK.dataReport(mActivity, IXLEREX.data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The price stays in cents, e.g. 600 means 6.00 CNY. This call still runs
                        // if the report above threw.
                        ActionUtils.onPurchase(
                                "装备", //物品名称
                                extraData.getProductName(), //商品名称
                                "", //支付方式
                                1, //商品数目
                                "sdk支付",//支付渠道
                                "CNY",  //货币类型
                                (int) extraData.getTotalPriceCent(), //总价，单位：分,注意：是分
                                true
                        );
                        mIPayListener.PaySuccess(extraData.getExtInfo());
                        break;
                    }
                    case -20: // 支付失败
                        mIPayListener.PayFail(extraData.getExtInfo());
                        break;
                    case -21: // 支付取消
                        mIPayListener.PayCancel(extraData.getExtInfo());
                        break;
                    default:
                        break;
                }
            }
        });
    }


}
