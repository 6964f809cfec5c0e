package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The people's photos the activity card shows: the ones already fetched stay in memory (the 64
 * last used), the others are fetched from their URL on a background thread.
 */
@Singleton
public final class PhotoCache {
  private final LruCache<String, Bitmap> photos = new LruCache<>(64);
  private final ListenableExecutor executor =
      MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(2));

  @Inject
  public PhotoCache() {
  }

  /** The photo, if it was fetched already; null otherwise. */
  public Bitmap getCachedPhoto(URL url) {
    return photos.get(url.toString());
  }

  /**
   * Fetches the photo and keeps it; the future fails when it can't be read, and holds null when
   * the data is not an image.
   */
  public ListenableFuture<Bitmap> loadPhoto(final URL url) {
    return executor.submit(new Callable<Bitmap>() {
      @Override
      public Bitmap call() throws IOException {
        InputStream in = url.openStream();
        try {
          Bitmap bitmap = BitmapFactory.decodeStream(in);
          if (bitmap != null) {
            photos.put(url.toString(), bitmap);
          }
          return bitmap;
        } finally {
          in.close();
        }
      }
    });
  }
}
