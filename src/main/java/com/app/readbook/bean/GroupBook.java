package com.app.readbook.bean;

import java.util.List;

/**
 * The categories of one channel.
 */
public class GroupBook {
    private List<Group> group;

    /**
     * This returns the held list itself, not a copy.
     */
    public List<Group> getGroup() {
        return group;
    }
}
