package unnamed;

import android.content.Context;

public final class ThumbnailCache {

  private GoogleApiClient imageLoader;
  public final PlayEventLogger logger;

  public ThumbnailCache(Context context, String cacheName) {
    // The client is built and its two listeners are attached before it connects.
    this.imageLoader = new GoogleApiClient.Builder(context)
      .addApi(PlayEventLogger.API)
      .build();
    this.imageLoader.registerConnectionCallbacks(new ImageLoadListener());
    this.imageLoader.registerConnectionFailedListener(new ImageLoadErrorListener());
    this.imageLoader.connect();

    // The logger is created after the client, for the log source of that name.
    this.logger = new PlayEventLogger(context, cacheName, null);
  }
}
