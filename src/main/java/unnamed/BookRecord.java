/*
 * Read-only view of a book record: text fields, flags, counts, JSON objects and three nested info
 * objects, each exposed through a getter with no setters.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public interface BookRecord {
    String getName();
    long getUpdateTime();
    boolean isCached();
    String getCoverUrl();
    String getAuthor();
    String getIntro();
    JSONObject getExtras();
    int getStatus();
    String getCategory();
    String getLastChapter();
    JSONObject getSettings();
    long getSize();
    boolean isFinished();
    List<String> getTags();
    Object getTag();
    JSONObject getRaw();
    boolean isDownloaded();
    JSONObject getMeta();

    int getCount();

    SourceInfo getSource();

    DetailInfo getDetail();

    ConfigInfo getConfig();

}
