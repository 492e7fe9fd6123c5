package unnamed;

/**
 * Parent of the app's decoders.
 */
public abstract class BaseDecoder {
}
