package unnamed;

import android.content.Context;

public final class ThumbnailCache {

  private GoogleApiClient imageLoader;
  public final DiskCache3 diskCache;

  public ThumbnailCache(Context context, String cacheName) {
    // The client is built and its two listeners are attached before b() is called on it.
    this.imageLoader = new GoogleApiClient.Builder(context)
      .addApi(DiskCache3.a)
      .build();
    this.imageLoader.registerConnectionCallbacks(new ImageLoadListener());
    this.imageLoader.registerConnectionFailedListener(new ImageLoadErrorListener());
    this.imageLoader.connect();

    // The disk cache is created after the client, under the same cache name.
    this.diskCache = new DiskCache3(context, cacheName);
  }
}
