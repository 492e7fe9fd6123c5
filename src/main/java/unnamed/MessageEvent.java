package unnamed;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * A payment's end: code "0" paid, "1" failed, with the message to show.
 */
public class MessageEvent implements LiveEvent {
    /**
     * A string, not a number: compare with equals.
     */
    public final String code;
    public final String msg;

    public MessageEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
