package com.app.readbook.bean;

/**
 * A recharge order: its number, amount, state (1 paid) and time.
 */
public class Paylist {
    private String order_no;
    private String money;
    /**
     * The status is a String, so compare it with "1" for paid, not with an int.
     */
    private String status;
    private String create_time;

    public String getOrder_no() {
        return order_no;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
