package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Fetches the pages of the preview screen: each entry's preview image is downloaded and decoded by
 * the preview decoder (which serves the pages nearest the current one first), and wrapped in the
 * page holder that shows it. One per preview activity; {@link #positionTracker} follows the page
 * shown and stops the decoder when the activity goes.
 */
public final class FetchModule {

  /** Runs the prefetches of the pages around the current one. */
  public final ListenableExecutor executor;

  public final PositionTracker positionTracker;

  private final ChainedPreviewDecoder decoder;
  private final PreviewPageHolder.HolderFactory holderFactory;

  public FetchModule(ChainedPreviewDecoder.FetcherFactory decoderFactory,
      PreviewPageHolder.HolderFactory holderFactory) {
    this.decoder = decoderFactory.build();
    this.holderFactory = holderFactory;
    this.executor = MoreExecutors.listeningDecorator(
        Executors.newSingleThreadExecutor(new PrioritizedThreadFactory("PreviewPrefetch", 5)));
    this.positionTracker = new PositionTracker(decoder, executor);
  }

  /**
   * The page holder for the entry of {@code spec}, once its image is decoded. Every kind shows its
   * preview as a still image; {@code kind} and {@code mimeType} name what the page stands for.
   */
  public ListenableFuture<FetchCallback> fetchThumbnail(Kind kind, ThumbnailFetchSpec spec, String mimeType) {
    return Futures.transform(decoder.load(spec), new Function<Bitmap, FetchCallback>() {
      @Override
      public FetchCallback apply(Bitmap bitmap) {
        return new PreviewPageHolder(new BitmapDrawableBase(new StillImage(bitmap), bitmap.getConfig()),
            holderFactory.inflater);
      }
    });
  }

  /** Loads one entry's preview image ahead of time, so it is ready when its page shows. */
  public final class ThumbnailFetchTask implements Callable<Bitmap> {
    private final ThumbnailFetchSpec spec;

    public ThumbnailFetchTask(ThumbnailFetchSpec spec) {
      this.spec = spec;
    }

    @Override
    public Bitmap call() throws Exception {
      return decoder.load(spec).get();
    }
  }

  /** Tells the decoder which page is shown, so the pages nearest to it are served first. */
  public static final class PositionTracker {
    private final ChainedPreviewDecoder decoder;
    private final ListenableExecutor prefetcher;

    PositionTracker(ChainedPreviewDecoder decoder, ListenableExecutor prefetcher) {
      this.decoder = decoder;
      this.prefetcher = prefetcher;
    }

    public void setCurrentPosition(int position) {
      decoder.notifyListeners(position);
    }

    /** The preview is gone: stops the decoder's work and the prefetches. */
    public void reset() {
      decoder.shutdownExecutors();
      prefetcher.shutdown();
    }
  }

  /** A decoded bitmap as a still image source. */
  static final class StillImage implements ImageSource {
    private final Bitmap bitmap;

    StillImage(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
      return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
      return bitmap.getHeight();
    }

    @Override
    public int getDuration() {
      return 0;
    }

    @Override
    public void drawFrame(Canvas canvas, int timeMs) {
      canvas.drawBitmap(bitmap, 0f, 0f, null);
    }
  }

  /** What a preview activity's FetchModule is built from. */
  public static final class Factory {
    public final ChainedPreviewDecoder.FetcherFactory decoderFactory;
    public final PreviewPageHolder.HolderFactory holderFactory;

    @Inject
    public Factory(ChainedPreviewDecoder.FetcherFactory decoderFactory,
        PreviewPageHolder.HolderFactory holderFactory) {
      this.decoderFactory = decoderFactory;
      this.holderFactory = holderFactory;
    }
  }
}
