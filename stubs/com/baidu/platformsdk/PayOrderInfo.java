/*
 * Holds an order set field by field; only name, cent price and extra info read back.
 */
package com.baidu.platformsdk;

/**
 * Stand-in for the channel SDK's order (not served by any registry here).
 */
public class PayOrderInfo {

    private String cooperatorOrderSerial, productName, extInfo, cpUid;
    private long totalPriceCent;

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
        this.cooperatorOrderSerial = cooperatorOrderSerial;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setTotalPriceCent(long totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }

    public long getTotalPriceCent() {
        return totalPriceCent;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setCpUid(String cpUid) {
        this.cpUid = cpUid;
    }
}
