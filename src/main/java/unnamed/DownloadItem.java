package unnamed;

/**
 * A download asked for: its id, where from and where to.
 */
public class DownloadItem {
    /**
     * Fixed at construction; only readable through getId.
     */
    private final int id;
    public final String url;
    public final String savePath;

    public DownloadItem(int id, String url, String savePath) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
    }

    public int getId() {
        return id;
    }
}
