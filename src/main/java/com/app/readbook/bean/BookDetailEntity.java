package com.app.readbook.bean;

import java.util.List;

/**
 * A book's detail page: the book, its latest chapter, its first chapter and books readers also liked.
 */
public class BookDetailEntity {
    private Book book;
    /**
     * news holds the latest chapter, and catalog holds the first one, where reading starts.
     */
    private News news;
    private Catalogs catalog;
    private List<Like> likes;

    public Book getBook() {
        return book;
    }

    public News getNews() {
        return news;
    }

    public Catalogs getCatalog() {
        return catalog;
    }

    public List<Like> getLikes() {
        return likes;
    }
}
