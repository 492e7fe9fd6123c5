package unnamed;

/**
 * Parent of the app's holders.
 */
public abstract class BaseHolder {
}
