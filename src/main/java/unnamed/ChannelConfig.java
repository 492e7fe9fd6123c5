package unnamed;

/**
 * The distribution channel sent with the update check; empty for none.
 */
public class ChannelConfig {
    /**
     * Static and mutable: the value set before the update check is what gets sent.
     */
    public static String channel = "";
}
