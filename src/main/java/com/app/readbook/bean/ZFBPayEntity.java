package com.app.readbook.bean;

/**
 * An Alipay order: its number, and the order string the Alipay SDK takes.
 */
public class ZFBPayEntity {
    private String order_no;
    /**
     * The order string is kept whole, exactly as received.
     */
    private String orderstr;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrderstr() {
        return orderstr;
    }
}
