/*
 * Groups the home page's banner list with four lists of books. The four sections share the Book
 * type and differ only in which field holds them, so a screen picks a section by its getter.
 */
package com.app.readbook.bean;

import java.util.List;

/**
 * The home page: banners and four sections of books.
 */
public class HomeEntity {
    private List<Carousel> carousel;
    private List<Book> editorbook;
    private List<Book> newbook;
    private List<Book> rank;
    private List<Book> limitfree;

    public List<Carousel> getCarousel() {
        return carousel;
    }

    public List<Book> getEditorbook() {
        return editorbook;
    }

    public List<Book> getNewbook() {
        return newbook;
    }

    public List<Book> getRank() {
        return rank;
    }

    public List<Book> getLimitfree() {
        return limitfree;
    }
}
