package unnamed;

import com.bumptech.glide.load.Key;

/**
 * An interface for storing and retrieving resources by a given key.
 */
public interface ResourceCache {
  /**
   * An interface to listen to for resources that are removed from the cache. See
   * {@link #setListener(ResourceListener)}.
   */
  interface ResourceListener {
    void onResourceRemoved(Resource<?> resource);
  }

  /**
   * Sets the max size of the cache.
   */
  void setMaxSize(int size);

  /**
   * Remove all items from the cache.
   */
  void clear();

  /**
   * Sets the listener to be called when items are removed from the cache.
   */
  void setListener(ResourceCache.ResourceListener listener);

  /**
   * Puts the given {@link Resource} into the cache and returns the resource that was previously at
   * the given key, if one exists.
   *
   * @param key  The key to store this resource using.
   * @param resource  A resource to cache.
   * @return The resource that was previously stored under the given key, if one exists or null.
   */
  Resource<?> put(Key key, Resource<?> resource);

  /**
   * Returns the {@link Resource} for the given key or null if no such resource exists.
   *
   * @param key The key to check.
   */
  Resource<?> get(Key key);
}
