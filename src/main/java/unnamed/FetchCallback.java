package unnamed;

import android.view.ViewGroup;

/**
 * The fetched content of one preview page: it makes the page's view in the page's container, and
 * lets go of its image when the page is no longer the one shown or goes away.
 */
public interface FetchCallback {

  /** Makes the page's view inside {@code container}. */
  void createView(ViewGroup container);

  /** Drops the image; the page's view is going away. */
  void clearImage();

  /** The page is no longer the one shown: puts its view back in its initial state. */
  void recycle();
}
