package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

/**
 * A BitmapDrawable resource wrapping a {@link Bitmap} {@link Resource}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  /**
   * Returns a new {@link BitmapDrawableResource} wrapping the given {@link Bitmap} {@link Resource} or null if the
   * given {@link Bitmap} {@link Resource} is null.
   *
   * @param resources A Resources object from which to load the {@link BitmapDrawable}.
   * @param bitmapResource The {@link Bitmap} to convert.
   */
  public static Resource<BitmapDrawable> obtain(Resources resources,
                                                Resource<Bitmap> bitmapResource) {
    // A null bitmap resource gives null here, whereas the constructor rejects null.
    if (bitmapResource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  /**
   * Constructor for a {@link BitmapDrawableResource} that wraps the given {@link Bitmap} {@link Resource}
   * using the given Resources object to create a new {@link BitmapDrawable}.
   *
   * @param resources A Resources object from which to load the {@link BitmapDrawable}.
   * @param bitmapResource The {@link Bitmap} to convert.
   */
  public BitmapDrawableResource(Resources resources,
                                Resource<Bitmap> bitmapResource) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public BitmapDrawable get() {
    // Each call builds a new BitmapDrawable around the same Bitmap, so all drawables from this
    // resource share its pixels.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    // Size and recycling pass straight to the bitmap resource; the drawable wrapper counts nothing
    // of its own.
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }

  @Override
  public void initialize() {
    Resource<Bitmap> bitmap = bitmapResource;
    // Forwards only when the wrapped resource is Initializable; otherwise this does nothing.
    if (bitmap instanceof Initializable) {
      ((Initializable) bitmap).initialize();
    }
  }
}
