package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Asks the main screen for a tab: type 1 is the "my" tab, anything else the book city.
 */
public class TabSwitchEvent implements LiveEvent {
    /**
     * final, so an event keeps the tab it was posted with.
     */
    public final int type;

    public TabSwitchEvent(int type) {
        this.type = type;
    }
}
