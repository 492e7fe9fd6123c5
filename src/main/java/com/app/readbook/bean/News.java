package com.app.readbook.bean;

/**
 * A book's latest chapter: its name and when it came out (unix seconds).
 */
public class News {
    private String name;
    /**
     * Unix seconds held as a String; multiply by 1000 for a Java millisecond time.
     */
    private String create_time;

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
