/*
 * Text helpers for SQL work: hex encoding of bytes, SQL blob literals, and turning * and ?
 * wildcard patterns into anchored regular expressions.
 */
package unnamed;

public class SqlUtils {

    public static String appName = "SQLiteStudioRemote";
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255; the high four bits give the first digit
            // and the low four bits the second, so 0xAF gives A and then F.
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_CHARS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_CHARS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 将通配符（* ?）转换为Java正则表达式
     */
    public static String likeToRegex(String pattern) {
        // The pattern is anchored at both ends, so it must match the whole string: a*.txt becomes
        // ^a.*\.txt$ .
        StringBuilder regex = new StringBuilder("^");
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            switch (c) {
                case '*': // 通配符*，多个任意字符
                    regex.append(".*");
                    break;
                case '?': // 通配符?，单个任意字符
                    regex.append(".");
                    break;
                case '.': // 正则特殊字符，需要转义
                    regex.append("\\.");
                    break;
                case '\\': // 正则特殊字符，需要转义
                    regex.append("\\\\");
                    break;
                default: // 其余正则特殊字符同样转义
                    // These characters get a backslash so that each matches itself.
                    if ("()[]{}+^$|".indexOf(c) >= 0) {
                        regex.append('\\');
                    }
                    regex.append(c);
            }
        }
        regex.append("$");
        return regex.toString();
    }

    public static String toBlobLiteral(byte[] blob) {
        // Builds X'...' with two hex digits per byte; for example, bytes 1 and 255 give X'01FF'.
        return "X'" + toHex(blob) + "'";
    }
}
