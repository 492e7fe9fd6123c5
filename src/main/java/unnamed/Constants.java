package unnamed;

/**
 * Sizes of the reader's footer texts, in dp.
 */
public class Constants {
    /**
     * In dp, like the clock text below; both footer texts share this size.
     */
    public static final float progressTextSize = 12;
    public static final float timeTextSize = 12;
}
