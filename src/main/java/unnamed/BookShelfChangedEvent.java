/*
 * Marker event for LiveEventBus with no fields. Only its type tells receivers that the shelf
 * changed.
 */
package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class BookShelfChangedEvent implements LiveEvent {
}
