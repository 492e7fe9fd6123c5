/*
 * Wraps the chapter list from a catalog reply, one entry per chapter.
 */
package com.app.readbook.bean;

import java.util.List;

/**
 * A book's chapter catalog.
 */
public class CatelogEntity {
    private List<Catelog> catelog;

    public List<Catelog> getCatelog() {
        return catelog;
    }
}
