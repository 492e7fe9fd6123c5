/*
 * A bus event posted after a login, carrying a type string set by the sender.
 */
package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class LoginSuccessEvent implements LiveEvent {
    public final String type;

    public LoginSuccessEvent(String type) {
        this.type = type;
    }
}
