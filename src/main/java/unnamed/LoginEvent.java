package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Asks the login screen to log in with these credentials; registerstate says whether it shows
 * its success toast.
 */
public class LoginEvent implements LiveEvent {
    public final String account;
    public final String pwd;
    /**
     * Fields are final, so an event cannot change after it is posted.
     */
    public final boolean registerstate;

    public LoginEvent(String account, String pwd, boolean registerstate) {
        this.account = account;
        this.pwd = pwd;
        this.registerstate = registerstate;
    }
}
