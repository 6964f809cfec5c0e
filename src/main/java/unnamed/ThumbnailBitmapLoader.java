/*
 * Loads a document thumbnail as a Bitmap future. It builds a ThumbnailFetchSpec for the entry at
 * the requested size and account name, posts the actual fetch to the main handler, and returns the
 * future at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.Dimension;

public final class ThumbnailBitmapLoader implements BitmapLoader {

  public final Context context;
  public final ImageLoader fetcher;

  public ThumbnailBitmapLoader(Context context, ImageLoader fetcher) {
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
    if (fetcher == null) {
      throw new NullPointerException();
    }
    this.fetcher = fetcher;
  }

  @Override
  public final ListenableFuture<Bitmap> loadBitmap(EntryFields docDescriptor, int width, int height) {
    final ThumbnailFetchSpec entrySpec = ThumbnailFetchSpecs.forDocEntry(
        docDescriptor, new Dimension(width, height), docDescriptor.getEntryAccountId().name);
    FutureImageTarget<Bitmap> future = new FutureImageTarget<>(width, height);

    // The fetch runs later through the main handler, not on the calling thread, and it fills the
    // returned future.
    MainThreadUtils.mainHandler.post(new ThumbnailFetchRunnable(this, entrySpec, future));

    return future;
  }
}
