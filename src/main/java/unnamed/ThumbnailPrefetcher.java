/*
 * Preloads thumbnails around the visible range of a pager's data source, running on the main
 * thread's handler. start resets the offset and posts PrefetchRunnable after 100 ms. Each run
 * preloads two positions mirrored around the middle of the current range and reposts itself while
 * its range test passes. stop removes pending posts and resets the offset. The offset is the only
 * state shared between runs, and a reset to 0 makes the next run pick a new starting distance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import java.util.Locale;

public final class ThumbnailPrefetcher implements ThumbnailPager {
  private PrefetchRunnable prefetchTask;

  ThumbnailPrefetcher(Context context, ImageLoader imageLoader,
      ThumbnailPager.PagerDataSource pagerDataSource) {
    this.prefetchTask = new PrefetchRunnable(context, imageLoader, pagerDataSource);
  }

  @Override
  public final void start() {
    PrefetchRunnable prefetchRunnable = this.prefetchTask;
    // Removing before posting leaves at most one pending run, so repeated start calls do not start
    // parallel loops.
    MainThreadUtils.mainHandler.removeCallbacks(prefetchRunnable);
    prefetchRunnable.offset = 0;
    MainThreadUtils.mainHandler.postDelayed(prefetchRunnable, 100L);
  }

  @Override
  public final void stop() {
    PrefetchRunnable prefetchRunnable = this.prefetchTask;
    MainThreadUtils.mainHandler.removeCallbacks(prefetchRunnable);
    prefetchRunnable.offset = 0;
  }

  static final class PrefetchRunnable implements Runnable {
    private Context context;
    private ImageLoader imageLoader;
    private ThumbnailPager.PagerDataSource dataSource;
    public int offset = 0;

    PrefetchRunnable(Context context, ImageLoader imageLoader,
        ThumbnailPager.PagerDataSource pagerDataSource) {
      if (context == null) {
        throw new NullPointerException();
      }
      this.context = context;
      if (imageLoader == null) {
        throw new NullPointerException();
      }
      this.imageLoader = imageLoader;
      if (pagerDataSource == null) {
        throw new NullPointerException();
      }
      this.dataSource = pagerDataSource;
    }

    // Prefetches outward from the middle of the visible range, two items per tick.
    @Override
    public final void run() {
      // The range is read again on every run, so the middle follows the current visible range
      // while the offset carries over.
      ListRange listRange = this.dataSource.getSource().getRange();
      boolean isEmpty = listRange.size == 0;
      if (!isEmpty) {
        int first = listRange.start;
        // last is inclusive; for start 10 and size 6 it is 15.
        int last = listRange.start + listRange.size + -1;
        int halfCount = ((last - first) + 1) / 2;
        int middle = halfCount + first;
        // A zero offset marks the first run after a reset, which starts one step inside the
        // range's edge. For example, start 10 and size 6 give middle 13 and offset 2, so positions
        // 15 and 11 are preloaded first.
        if (this.offset == 0) {
          this.offset = Math.max(0, (middle - first) + -1);
        }
        prefetchItem(middle + this.offset);
        prefetchItem(middle - this.offset);
        this.offset++;
        // Reposts until the nearer preloaded end lies further outside the range than the range is
        // long. For start 10 and size 6, offsets 2 through 9 are used, reaching 4 and 22. Once the
        // offset reaches 10, min(7, 8) is 7, which exceeds 6, and the loop stops.
        if (Math.max(0, Math.min(first - (middle - this.offset), middle + this.offset - last))
            <= (last - first) + 1) {
          MainThreadUtils.mainHandler.postDelayed(this, 100L);
        }
      }
    }

    private final void prefetchItem(int i) {
      // Positions outside 0 to count-1, which the mirrored offsets often produce, are skipped, as
      // are positions with no fetch spec.
      if (i >= 0 && i < this.dataSource.getCount()) {
        FetchSpec fetchSpec = this.dataSource.getFetchSpec(i);
        if (fetchSpec != null) {
          Dimension dimension = fetchSpec.getDimension();
          ImageTransformation transformation = fetchSpec.getTransformation();
          BitmapTransform bitmapTransform;
          switch (transformation.type.ordinal()) {
            case 0:
              bitmapTransform = new PlainTransform();
              break;
            case 1: {
              int value;
              if (transformation.roundingRadius == Integer.MIN_VALUE) {
                if (6 >= LogConfig.level) {
                  Log.e("ImageTransformation", String.format(Locale.US,
                      "Attempted to get value on transformation: %s", new Object[]{transformation}));
                }
                value = 0;
              } else {
                value = transformation.roundingRadius;
              }
              bitmapTransform = new ValuedTransform(value);
              break;
            }
            default:
              bitmapTransform = null;
              break;
          }
          NativeImageTransformation pooledTransform;
          if (bitmapTransform == null) {
            pooledTransform = null;
          } else {
            pooledTransform = new NativeImageTransformation(GlobalPools.get(this.context).bitmapPool, bitmapTransform);
          }
          // Preloads at the spec's own dimension, with the transform built the same way as in
          // GlideThumbnailHolder.loadWithPlaceholder.
          this.imageLoader.preload(this.context, fetchSpec, PixelDataBitmap.class,
              dimension.width, dimension.height, null, pooledTransform);
        }
      }
    }
  }

  public static final class ThumbnailPrefetcherFactory implements ThumbnailPager.PagerFactory {
    private Context context;
    private ImageLoader imageLoader;

    public ThumbnailPrefetcherFactory(Context context, ImageLoader imageLoader) {
      if (context == null) {
        throw new NullPointerException();
      }
      this.context = context;
      if (imageLoader == null) {
        throw new NullPointerException();
      }
      this.imageLoader = imageLoader;
    }

    @Override
    public final ThumbnailPager create(ThumbnailPager.PagerDataSource pagerDataSource) {
      // Each data source gets its own prefetcher and runnable, so their offsets and posts are
      // independent.
      return new ThumbnailPrefetcher(this.context, this.imageLoader, pagerDataSource);
    }
  }
}
