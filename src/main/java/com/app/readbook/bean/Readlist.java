/*
 * A reading-history entry naming the book and the chapter last read, each by id and name, plus the
 * cover icon; both ids are strings and need parsing to be used as numbers.
 */
package com.app.readbook.bean;

/**
 * A book in the reading history, with the chapter last read.
 */
public class Readlist {
    private String book_id;
    private String book_name;
    private String icon;
    private String book_chapter_id;
    private String book_chapter_name;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBook_chapter_id() {
        return book_chapter_id;
    }

    public String getBook_chapter_name() {
        return book_chapter_name;
    }
}
