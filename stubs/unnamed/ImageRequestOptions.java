// Stand-in for Glide's RequestOptions: placeholder, error drawable, priority, format, transforms.
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

/** The settings of a load; applying one set onto another takes the values it sets. */
public final class ImageRequestOptions {
  Drawable placeholder;
  Drawable error;
  Priority priority;
  DecodeFormat format;
  final Map<Class<?>, LoadOptions<?>> transformations = new HashMap<>();

  public static ImageRequestOptions formatOf(DecodeFormat format) {
    ImageRequestOptions options = new ImageRequestOptions();
    options.format = format;
    return options;
  }

  public ImageRequestOptions placeholder(Drawable drawable) {
    this.placeholder = drawable;
    return this;
  }

  public ImageRequestOptions error(Drawable drawable) {
    this.error = drawable;
    return this;
  }

  public ImageRequestOptions priority(Priority priority) {
    this.priority = priority;
    return this;
  }

  /** Transforms results of this resource class with {@code transformation}. */
  public <T> ImageRequestOptions transform(Class<T> resourceClass, LoadOptions<T> transformation) {
    transformations.put(resourceClass, transformation);
    return this;
  }

  /** These options with every value set in {@code other} taken from it. */
  ImageRequestOptions apply(ImageRequestOptions other) {
    ImageRequestOptions result = new ImageRequestOptions();
    result.placeholder = other.placeholder != null ? other.placeholder : placeholder;
    result.error = other.error != null ? other.error : error;
    result.priority = other.priority != null ? other.priority : priority;
    result.format = other.format != null ? other.format : format;
    result.transformations.putAll(transformations);
    result.transformations.putAll(other.transformations);
    return result;
  }
}
