/*
 * Serializable holder of a book's numeric id, title, cover image, author and chapter status.
 */
package com.app.readbook.bean;

import java.io.Serializable;

public class BookBaseInfo implements Serializable {

    public int bookId;
    public String title;
    public String coverImg;
    public String author;
    public String chapterStatus;

}
