package unnamed;

import com.app.readbook.bean.User;

/**
 * The logged-in user; all null when nobody is logged in.
 */
public class UserSession {
    public static User user;
    public static String userId;
    public static String account;
    /**
     * saveHistory checks token and loadChapter checks userId to tell whether someone is logged in.
     */
    public static String token;
}
