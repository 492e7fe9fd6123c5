package com.app.readbook.bean;

/**
 * The chapter a book's reading starts at.
 */
public class Catalogs {
    /**
     * The chapter id is a String, but the reader takes chapter ids as longs.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
