package unnamed;

import com.app.readbook.R;

/**
 * The reader's settings: background mode (0 to 5), text size and line spacing in dp, the text
 * colour resource, and the page mode.
 */
public class ReadConfig {
    public int bgMode = 1;
    public int textSize = 18;
    public int lineSpacing = 8;
    public int textColorRes = R.color.read_text;
    /**
     * Not kept as set: ReaderPrefs.getConfig works it out again from textSize on every load.
     */
    public int textSizePx;
    public PageMode pageMode = PageMode.SIMULATION;
}
