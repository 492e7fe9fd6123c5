/*
 * Wraps the list of Book entries that form the user's shelf.
 */
package com.app.readbook.bean;

import java.util.List;

/**
 * A user's bookshelf.
 */
public class ShelfBook {
    private List<Book> shelf;

    public List<Book> getShelf() {
        return shelf;
    }
}
