package com.app.readbook.bean;

/**
 * A category of books, with how many it holds.
 */
public class Group {
    private String id;
    private String name;
    /**
     * The count is held as a String, so parse it before any arithmetic.
     */
    private String total;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }
}
