package com.app.readbook.bean;

/**
 * A banner on the home page, opening a book.
 */
public class Carousel {
    /**
     * This id is a String, while BookChapterContent holds book_id as an int.
     */
    private String book_id;
    private String icon;

    public String getBook_id() {
        return book_id;
    }

    public String getIcon() {
        return icon;
    }
}
