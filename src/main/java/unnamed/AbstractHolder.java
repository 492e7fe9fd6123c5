/*
 * Abstract base that joins BaseHolder with the HolderCallback interface and adds no members.
 */
package unnamed;

public abstract class AbstractHolder extends BaseHolder implements HolderCallback {
}
