/*
 * Mutable holder of an index with an optional size and title; the shorter constructors all
 * delegate to the three-argument one, filling size with 0 and title with null.
 */
package unnamed;

/**
 * 保存索引、大小与标题
 *
 */
public class PageSpan {
    public int index;
    public int size;
    public String title;

    public PageSpan(int index) {
        this(index,0,null);
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public PageSpan(int index, int size) {
        this(index,size,null);
    }

    public PageSpan(int index, String title) {
        this(index,0,title);
    }

    public PageSpan(int index, int size, String title) {
        this.index = index;
        this.size = size;
        this.title = title;
    }
}
