/*
 * Holds one chapter's text as read from the service reply, with read-only getters; the chapter id
 * is a long while the book id is an int.
 */
package com.app.readbook.bean;

/**
 * A chapter's text, as the service gives it.
 */
public class BookChapterContent {
    private int book_id;
    private long chapter_id;
    private String name;
    private String content;

    public int getBook_id() {
        return book_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
