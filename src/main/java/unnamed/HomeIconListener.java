package unnamed;

/**
 * A home page icon tapped; icon_name is its label.
 */
public interface HomeIconListener {
    /**
     * Icons are told apart by their label text.
     */
    void onIconClick(String icon_name);
}
