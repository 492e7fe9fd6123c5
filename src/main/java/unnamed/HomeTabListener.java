package unnamed;

/**
 * The home toolbar's channel tabs and search icon.
 */
public interface HomeTabListener {
    /**
     * position is the index of the channel tab; search has its own callback.
     */
    void onTabSelected(int position);

    void onSearch();
}
