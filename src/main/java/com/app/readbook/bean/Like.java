package com.app.readbook.bean;

/**
 * A book that readers of another book also liked.
 */
public class Like {
    private String id;
    private String name;
    private String author;
    /**
     * BookPreviewRecommendAdapter hands icon to Glide exactly as given.
     */
    private String icon;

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
}
