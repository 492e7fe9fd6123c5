/*
 * Holds one payment option: an integer gift id plus money and present amounts kept as strings. The
 * fields stay at 0 and null until their setters run.
 */
package com.app.readbook.bean;

public class PayInfolist {

    private int gift_id;
    private String money;
    private String present;

    public int getGift_id() {
        return gift_id;
    }

    public String getMoney() {
        return money;
    }

    public String getPresent() {
        return present;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPresent(String present) {
        this.present = present;
    }
}
