package unnamed;

/**
 * What a holder offers its owner.
 */
public interface HolderCallback {
}
