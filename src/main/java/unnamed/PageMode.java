package unnamed;

/**
 * How a page turns: a page curl, the page sliding over the next, both pages sliding, or a
 * vertical scroll.
 */
public enum PageMode {
    /**
     * COVER is drawn by CoverPageAnimation: the turning page slides over the other.
     */
    SIMULATION, COVER, SLIDE, SCROLL
}
