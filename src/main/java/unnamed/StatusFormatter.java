package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The reader's footer texts: the clock, and the progress through the book.
 */
public class StatusFormatter {

    public static String currentTime() {
        // 24-hour time, for example 09:05.
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * part of total as a percentage with one decimal, e.g. 43 of 200 is "21.5".
     */
    public static String formatPercent(int part, int total) {
        // Locale.US keeps a decimal point. A total of 0 gives "NaN" or "Infinity".
        return String.format(Locale.US, "%.1f", part * 100f / total);
    }
}
