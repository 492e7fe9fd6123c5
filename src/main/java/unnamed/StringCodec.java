package unnamed;

/**
 * The text form that XorCodec reads before its Base64 step. The app keeps no strings in another
 * form, so text passes through as it is.
 */
public class StringCodec {
    public static String decode(String input) {
        // Returns the same reference; null gives null.
        return input;
    }
}
