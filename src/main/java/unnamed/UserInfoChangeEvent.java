/*
 * Event with no fields, posted to signal that the user's info changed.
 */
package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class UserInfoChangeEvent implements LiveEvent {
}
