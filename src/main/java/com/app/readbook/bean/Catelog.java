/*
 * A catalog entry: chapter id, the owning book's id and the chapter name, all strings.
 */
package com.app.readbook.bean;

/**
 * One chapter in a book's catalog.
 */
public class Catelog {
    private String id;
    private String book_id;
    private String name;

    public String getId() {
        return id;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getName() {
        return name;
    }
}
