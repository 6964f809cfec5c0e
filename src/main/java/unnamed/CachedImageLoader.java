package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import dagger.Lazy;

import java.net.URI;

import javax.inject.Inject;

/**
 * CachedImageLoader provides convenience method for loading images into image view.
 * 
 * This loader will check the image cache and asynchronously load the image if it is not
 * available in the cache.
 *
 */
public final class CachedImageLoader {
  /**
   * Exposed so the loader passed to the cache can reach it.
   */
  public final ImageCache cache;
  private Lazy<Optional<AccountId>> accountLazy;
  
  @Inject
  public CachedImageLoader(ImageCache cache, Lazy<Optional<AccountId>> accountLazy) {
    this.cache = cache;
    this.accountLazy = accountLazy;
  }
  
  /**
   * Loads drawable from cache and asynchronously into the given view.
   * @param view View that will contain the image.
   * @param uri URI that specifies image to load.
   * @return <code>true</code> if the image was loaded from the cache.  <code>false</code> if the image
   * will be fetched asynchronously.
   */
  public boolean loadInto(ImageView view, URI uri) {
    String uriStr = uri.toString();
    ImageCache.ImageResult result = cache.getImage(uriStr);
    // A result without a drawable is treated the same as a cache miss.
    Drawable drawable = (result != null) ? result.drawable : null;
    if (drawable != null) {
      // Cache hit: put image into view.
      synchronized (view) {
        view.setImageDrawable(drawable);
        view.setTag(uriStr);
      }
      return true;
    } else {
      ImageCache.ImageViewLoader loader = new ImageCache.ImageViewLoader(this, view);
      // The account may be absent; null is passed through to the cache load.
      AccountId account = accountLazy.get().orNull();
      // Cache miss: prepare for fetch and add to queue for later.
      synchronized (view) {
        cache.load(uriStr, account, loader);
        view.setTag(uriStr);
      }
      return false;
    }
  }
}
