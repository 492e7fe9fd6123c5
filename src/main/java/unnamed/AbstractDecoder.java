/*
 * Abstract base that adds no members of its own to BaseDecoder.
 */
package unnamed;

public abstract class AbstractDecoder extends BaseDecoder {
}
