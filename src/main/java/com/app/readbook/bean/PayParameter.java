package com.app.readbook.bean;

import java.util.List;

/**
 * The recharge options: the currency, how much of it one yuan buys, and the options.
 */
public class PayParameter {
    private String currency_name;
    /**
     * Currency units per yuan: at rate 100, a 6-yuan option buys 600.
     */
    private int rate;
    private List<PayInfolist> paylist;

    public String getCurrency_name() {
        return currency_name;
    }

    public int getRate() {
        return rate;
    }

    public List<PayInfolist> getPaylist() {
        return paylist;
    }
}
