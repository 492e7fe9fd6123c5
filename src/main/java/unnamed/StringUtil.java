package unnamed;

public class StringUtil {
    /** Null, empty or only whitespace. */
    public static boolean isBlank(String s) {
        // trim drops every character up to U+0020, so control characters alone also count as
        // blank.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
