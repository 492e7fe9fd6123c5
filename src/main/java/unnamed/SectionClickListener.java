package unnamed;

/**
 * The "more" of a home page section; tag names the section.
 */
public interface SectionClickListener {
    /**
     * tag comes as the section set it; nothing else is passed.
     */
    void onSectionMore(String tag);
}
