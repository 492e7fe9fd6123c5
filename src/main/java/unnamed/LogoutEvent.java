/*
 * A bus event with no fields, whose type alone carries the message.
 */
package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class LogoutEvent implements LiveEvent {
}
