/*
 * A list entry whose fields are all strings, ids, group id and length included, so callers parse
 * any number themselves. Every field has a getter, but setters exist only for id, name, icon and
 * the group id and name pair. Code can therefore build or relabel an entry locally, while author,
 * introduction, book type and length can only come from parsing a reply.
 */
package com.app.readbook.bean;

/**
 * A book in a list.
 */
public class Booklist {
    private String id;
    private String name;
    private String author;
    private String icon;
    private String introduction;
    private String group_id;
    private String group_name;
    private String book_type;
    private String length;

    public String getId() {
        return id;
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

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getBook_type() {
        return book_type;
    }

    public String getLength() {
        return length;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
