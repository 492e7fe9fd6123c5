/*
 * A ranked book: id, name, author, cover, introduction and reader count, all strings. hits must be
 * parsed before it is compared or sorted as a number.
 */
package com.app.readbook.bean;

/**
 * A book on a ranking, with its count of readers.
 */
public class RankData {
    private String book_id;
    private String name;
    private String author;
    private String icon;
    private String introduction;
    private String hits;

    public String getBook_id() {
        return book_id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getHits() {
        return hits;
    }
}
