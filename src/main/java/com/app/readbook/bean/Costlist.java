/*
 * One consumption record: the book and chapter names, the amount spent and when, each kept as a
 * string as the service sends it.
 */
package com.app.readbook.bean;

/**
 * A chapter bought with the reading currency.
 */
public class Costlist {
    private String book_name;
    private String chapter_name;
    private String money;
    private String create_time;

    public String getBook_name() {
        return book_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
