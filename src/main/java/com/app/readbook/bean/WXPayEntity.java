/*
 * Carries the service's WeChat order: its order number plus each field the WeChat SDK's pay
 * request takes, all read-only.
 */
package com.app.readbook.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat order, with what the WeChat SDK needs to pay it.
 */
public class WXPayEntity {
    private String order_no;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is "package", a Java keyword, so SerializedName maps it onto packageValue;
     * without the annotation Gson would leave this field unset.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrder_no() {
        return order_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
