package unnamed;

/**
 * A row of TbBookChapter: one chapter of a book, its text null until it is fetched.
 */
public class BookChapter {
    public int id;
    public int bookId;
    public long chapterId;
    public String chapterName;
    /**
     * Null until saveContent stores the fetched text.
     */
    public String content;
}
