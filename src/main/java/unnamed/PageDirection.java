package unnamed;

/**
 * Which way the reader last turned.
 */
public enum PageDirection {
    /**
     * Same values as PageAnimation.Direction, but a separate type.
     */
    NONE, NEXT, PRE
}
