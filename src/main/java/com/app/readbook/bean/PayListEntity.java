package com.app.readbook.bean;

import java.util.List;

/**
 * One page of recharge records.
 */
public class PayListEntity {
    private List<Paylist> paylist;

    /**
     * This returns the held list itself, not a copy.
     */
    public List<Paylist> getPaylist() {
        return paylist;
    }
}
