package unnamed;

/**
 * A resource interface that wraps a particular type.
 *
 * @param <Z> The type of resource wrapped by this class.
 */
public interface Resource<Z> {
  /**
   * Cleans up the wrapped resource.
   */
  void recycle();

  /** Returns the size of the wrapped resource. */
  int getSize();

  /**
   * Returns the {@link Class} of the wrapped resource.
   */
  Class<Z> getResourceClass();

  /**
   * Returns the wrapped resource.
   */
  Z get();
}
