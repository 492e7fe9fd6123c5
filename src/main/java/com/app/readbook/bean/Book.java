/*
 * Public-field data holder for a book: ids, names, author, group and type labels, and counts and a
 * chapter price kept as strings. It also has a long end_time and a nullable onBookshelf flag.
 */
package com.app.readbook.bean;

public class Book {
    public String id;
    public String name;
    public String icon;
    public String book_name;
    public String f_id;
    public String introduction;
    public String author;
    public String group_id;
    public String group_name;
    public String book_type;
    public String book_read_count;
    public String length;
    public String total;
    public String book_id;
    public String book_chapter_id;
    public long end_time;
    /**
     * A Boolean rather than boolean, so it can be null when unset.
     */
    public Boolean onBookshelf;
    public String chapter_price;
}
