package unnamed;

/**
 * A row of TbReadRecord: where a book was last read, one row a book.
 */
public class ReadRecord {
    /**
     * getRecord looks this up by its int bookId. Each field maps to the column of the same name.
     */
    public int bookId;
    public String bookTitle;
    public long chapterId;
    public int pageIndex;
    public String author;
    public String coverImg;
    public int shelfState;
    public long readTime;
}
