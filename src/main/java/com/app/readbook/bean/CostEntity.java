package com.app.readbook.bean;

import java.util.List;

/**
 * One page of consumption records.
 */
public class CostEntity {
    private List<Costlist> costlist;

    /**
     * This returns the held list itself, not a copy.
     */
    public List<Costlist> getCostlist() {
        return costlist;
    }
}
