/*
 * Posted work that starts a thumbnail fetch: it asks the owner's ImageLoader to load the spec into
 * the future target, using the owner's context and null as the last argument.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

final class ThumbnailFetchRunnable implements Runnable {

  private FetchSpec spec;

  private FutureImageTarget callback;

  private ThumbnailBitmapLoader owner;

  ThumbnailFetchRunnable(ThumbnailBitmapLoader owner, FetchSpec spec, FutureImageTarget callback) {
    this.owner = owner;
    this.spec = spec;
    this.callback = callback;
  }

  @Override
  public final void run() {
    owner.fetcher.loadBitmap(owner.context, spec, callback, null);
  }
}
