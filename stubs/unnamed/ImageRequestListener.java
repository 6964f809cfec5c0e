// Stand-in for Glide's RequestListener: told of a load's outcome before its target.
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Told of each load's outcome before the target is; returning true means the listener has dealt
 * with it, and the target is not told.
 */
public interface ImageRequestListener<R> {
  boolean onLoadFailed(GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);

  boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource,
      boolean isFirstResource);
}
