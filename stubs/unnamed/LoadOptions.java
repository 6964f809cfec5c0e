// Stand-in for Glide's Transformation: changes a decoded resource, e.g. crops a bitmap.
package unnamed;

import android.content.Context;

/**
 * Transforms a resource to the size asked for. Equal transformations give equal results, and
 * they add the same bytes to a cache key.
 */
public interface LoadOptions<T> extends DataKey {
  Resource2<T> transform(Context context, Resource2<T> resource, int outWidth, int outHeight);
}
