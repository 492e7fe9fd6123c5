/*
 * Wraps a list of Readlist entries behind a getter and setter; the list is null until set.
 */
package com.app.readbook.bean;

import java.util.List;

public class BookHistoryList {

    private List<Readlist> readlist;

    public List<Readlist> getReadlist() {
        return readlist;
    }

    public void setReadlist(List<Readlist> readlist) {
        this.readlist = readlist;
    }
}
