package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;
import java.io.InputStream;

/**
 * A simple model loader for loading {@link Uri}s from {@link String}s.
 */
public class StringUriLoader<Data> implements ModelLoader<String, Data> {
  /**
   * All String support comes from this Uri loader; this class only turns the string into a Uri.
   */
  public final ModelLoader<Uri, Data> uriLoader;

  public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    Uri uri = parseUri(model);
    // A string that yields no Uri gives null load data rather than an exception.
    return uri != null ? uriLoader.buildLoadData(uri, width, height, options) : null;
  }

  @Override
  public boolean handles(String model) {
    // Claims every string, including empty ones, which then produce null load data.
    return true;
  }

  public static Uri parseUri(String model) {
    Uri uri;
    if (TextUtils.isEmpty(model)) {
      return null;
    } else if (model.charAt(0) == '/') {
      uri = fileToUri(model);
    } else {
      uri = Uri.parse(model);
      String scheme = uri.getScheme();
      // A string without a scheme, such as "images/a.png", is also treated as a file path.
      if (scheme == null) {
        uri = fileToUri(model);
      }
    }
    return uri;
  }

  /**
   * Convert strings representing files (e.g. '/mnt/sdcard/DCIM/IMG_1844.jpg') to Uris ('file:///mnt/...')
   *
   * @param model String file path
   * @return valid Uri
   */
  public static Uri fileToUri(String model) {
    return Uri.fromFile(new File(model));
  }


  /**
   * Loads {@link InputStream}s from {@link String}s using available {@link
   * ModelLoaderFactory}s for {@link Uri}s from the registry.
   */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each factory pairs String with the registered Uri loaders for the same data type.
      return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Loads {@link android.os.ParcelFileDescriptor}s from {@link String}s using available {@link
   * ModelLoaderFactory}s from the registry.
   */
  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /**
   * Loads {@link AssetFileDescriptor}s from {@link String}s using available
   * {@link ModelLoaderFactory}s for {@link Uri}s from the registry.
   */
  public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
    @Override
    public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
