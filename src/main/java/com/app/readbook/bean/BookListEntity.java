package com.app.readbook.bean;

import java.util.List;

/**
 * One page of a book list.
 */
public class BookListEntity {
    private List<Booklist> booklist;

    /**
     * This returns the held list itself, so any change made to it is seen by every holder.
     */
    public List<Booklist> getBooklist() {
        return booklist;
    }
}
