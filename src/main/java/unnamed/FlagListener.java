package unnamed;

/**
 * @description 监听者
 */
public interface FlagListener {
    /**
     *
     * @param flag 需要监听的标志
     */
    void onFlagChanged(boolean flag);
}
