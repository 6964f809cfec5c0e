/*
 * Keeps downloaded image bytes in memory by URL under a byte limit, and decodes them into
 * drawables on request. load passes URLs already cached straight to an ImageViewLoader; for other
 * URLs it starts a fetch whose ImageDownloadCallback stores the bytes with put and then calls the
 * loader, which calls getImage and sets the drawable on its ImageView. LruByteCache evicts the
 * least recently used entries when the summed byte lengths exceed maxBytes, and onTrim lowers that
 * limit briefly to free memory. load, put, getImage, clear and onFetchFailed lock on the instance.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Cache for image data, using LRU cache replacement strategy.
 */
public final class ImageCache implements TrimListener {
  /**
   * Limit in MB used while the UI is hidden; the default is 2.
   */
  private static Flags.FlagReader<Integer> bgCacheSizeMb
      = Flags.intFlag("max_image_cache_size_bg_in_mb", 2).asReader();
  /**
   * Normal limit in MB, default 16, capped in computeMaxBytes at a quarter of the heap.
   */
  private static Flags.FlagReader<Integer> cacheSizeMb
      = Flags.intFlag("max_image_cache_size_in_mb", 16).asReader();
  /**
   * Shared by every download callback; it runs each task by posting it to the main handler.
   */
  private static Executor executor = new MainThreadExecutor();

  /**
   * Access-ordered, so get and put mark an entry as most recently used; on each insertion it reads
   * currentSizeBytes and maxBytes to decide whether to evict.
   */
  private Map<String, byte[]> cacheMap = new LruByteCache(this);
  /**
   * URLs with a fetch in flight: added in load and removed in put or onFetchFailed.
   */
  private Set<String> pendingUrls = new HashSet<String>();

  private NetworkPolicy.PresenterFactoryBuilder fetcher;
  private Application application;
  private FlagStore settings;
  /**
   * Read by LruByteCache on each insertion; onTrim lowers it and then restores it.
   */
  public long maxBytes;
  public volatile int evictions = 0;
  /**
   * Kilobytes freed by the last onTrim, or -1 before any trim.
   */
  private volatile int lastEvictedKb = -1;

  @Inject
  ImageCache(
      NetworkPolicy.PresenterFactoryBuilder fetcher, Application application, FlagStore settings,
      MemoryTrimmer cacheRegistry) {
    this.fetcher = fetcher;
    this.application = application;
    this.settings = settings;
    this.maxBytes = computeMaxBytes();
    // A weak reference, so this registration alone does not keep the cache reachable.
    cacheRegistry.callbackRefs.add(new WeakReference<TrimListener>(this));
  }

  /**
   * Example: with a 256 MiB heap the quarter is 64 MiB, and the default 16 MB flag gives
   * 16,777,216 bytes, which is the smaller value and so the limit.
   */
  private long computeMaxBytes() {
    // Put the image cache limit at a fourth of the heap, unless a stricter limit was flagged.
    long quarterOfMaxHeap = Runtime.getRuntime().maxMemory() / 4;
    // Long arithmetic, so a flag of 2048 MB or more does not overflow int.
    return Math.min(quarterOfMaxHeap, 1024L * 1024 * cacheSizeMb.read(settings));
  }

  /**
   * @return {@code null} if the image is not found or cannot be decoded. Otherwise, returns the
   *     {@link ImageResult}.
   */
  public ImageResult getImage(String url) {
    ImageResult imageResult;
    synchronized (this) {
      // A URL that is not cached yields null and nothing is decoded.
      if (cacheMap.containsKey(url)) {
        byte[] bytes = cacheMap.get(url);
        Application application = this.application;
        // GIF data starts with the bytes "GIF".
        boolean isGif = bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
        if (isGif) {
          GifImage gifImage = new GifImage(bytes, '\0');
          ImageDrawable gifDrawable = new ImageDrawable(gifImage, Bitmap.Config.ARGB_8888,
              MainThreadUtils.mainHandler);
          new ImageSize(gifImage.width, gifImage.height);
          imageResult = new ImageResult(gifDrawable);
        } else {
          BitmapFactory.Options options = new BitmapFactory.Options();
          // The first pass reads only the dimensions, so no pixels are allocated.
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
          ImageSize imageSize = new ImageSize(options.outWidth, options.outHeight);
          // Downsample towards an area of about 58x58 pixels.
          float widthRatio = imageSize.width / 58.0f;
          float heightRatio = imageSize.height / 58.0f;
          options.inJustDecodeBounds = false;
          // Example: a 580x290 image gives ratios 10 and 5, and sqrt(50) is about 7.07, so
          // inSampleSize is 8; an image of 58x58 or smaller gets 1 and decodes at full size.
          options.inSampleSize = (int) Math.ceil(Math.sqrt(heightRatio * widthRatio));
          Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
          Drawable drawable = new BitmapDrawable(application.getResources(), bitmap);
          // decodeByteArray returns null for data it cannot decode, and that case reports null.
          if (bitmap == null) {
            imageResult = null;
          } else {
            imageResult = new ImageResult(drawable);
          }
        }

        if (imageResult == null) {
          if (Log.ERROR >= LogConfig.level) {
            Log.e(TAG, String.format(Locale.US, "Null image (bitmap) in url %s", url));
          }
          // Drops bytes that cannot be decoded, so a later load fetches them again.
          cacheMap.remove(url);
        }
      } else {
        imageResult = null;
      }
    }
    return imageResult;
  }

  public void clear() {
    synchronized (this) {
      // Adding and removing an entry makes the map evict down to the current limit.
      cacheMap.put(null, null);
      // Inserting the null-key placeholder runs the eviction check once. The placeholder counts as
      // zero bytes because currentSizeBytes skips null values, and removing it leaves only real
      // entries.
      cacheMap.remove(null);
    }
  }

  @Override
  public void onTrim(int level) {
    // Levels below TRIM_MEMORY_UI_HIDDEN leave the cache untouched. That exact level shrinks it to
    // the background limit, and any higher level shrinks it to zero.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      int before = currentSizeBytes();
      boolean freeAll = level > ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;
      // Temporarily lower the cache size to evict elements.
      maxBytes = freeAll ? 0 : Math.min(
              Runtime.getRuntime().maxMemory() / 4, 1024L * 1024 * bgCacheSizeMb.read(settings));
      // Each put lets LinkedHashMap drop at most its eldest entry, and only while the total
      // exceeds the lowered maxBytes.
      cacheMap.put(null, null);
      cacheMap.remove(null);
      // Restores the normal limit, so later puts are checked against it again.
      maxBytes = computeMaxBytes();

      // Integer division: freeing 3,000,000 bytes records 2929.
      lastEvictedKb = (before - currentSizeBytes()) / 1024;
    }
  }

  public void load(String url, AccountId accountId, ImageViewLoader onLoadCallback) {
    synchronized (this) {
      // The get moves the entry to most recently used in the access-ordered map before the loader
      // decodes it.
      if (cacheMap.containsKey(url)) {
        // The image has already been downloaded.
        cacheMap.get(url);
        onLoadCallback.onImageLoaded(url);
      } else if (!fetcher.canLoad(url)) {
        // URLs that the fetcher rejects are only logged, and the loader is not called.
        if (Log.WARN >= LogConfig.level) {
          Log.w(TAG, String.format(Locale.US, "Invalid image URL %s", url));
        }
      } else {
        // Marked pending before the fetch starts; ImageDownloadCallback later calls put or
        // onFetchFailed, and either one clears the mark.
        pendingUrls.add(url);
        fetcher.load(
            url, accountId, new ImageDownloadCallback(this, executor, onLoadCallback));
      }
    }
  }

  /**
   * Keeps the first bytes stored for a URL and ignores later ones, but clears the pending mark in
   * both cases.
   */
  void put(String url, byte[] value) {
    synchronized (this) {
      if (!cacheMap.containsKey(url)) {
        cacheMap.put(url, value);
      }
      pendingUrls.remove(url);
    }
  }

  /**
   * Sums the byte lengths of all values and skips the null placeholder that clear and onTrim
   * insert.
   */
  int currentSizeBytes() {
    int size = 0;
    for (byte[] content : cacheMap.values()) {
      if (content != null) {
        size += content.length;
      }
    }
    return size;
  }

  void onFetchFailed(String url) {
    synchronized (this) {
      if (Log.WARN >= LogConfig.level) {
        Log.w(TAG, String.format(Locale.US, "Failed to download image: %s", url));
      }
      pendingUrls.remove(url);
    }
  }

  private static final String TAG = "ImageCache";

  /**
   * Binds one ImageView to a load; on completion it decodes through the cache instead of using the
   * downloaded bytes directly.
   */
  public static final class ImageViewLoader {
    private ImageView view;
    private CachedImageLoader imageManager;
    ImageViewLoader(CachedImageLoader imageManager, ImageView view) {
      this.imageManager = imageManager;
      this.view = view;
    }
    public void onImageLoaded(String url) {
      ImageResult imageResult = imageManager.cache.getImage(url);
      Drawable drawable = imageResult != null ? imageResult.drawable : null;
      if (drawable == null) {
        if (Log.ERROR >= LogConfig.level) {
          Log.e("AuthorImageManager", "onImageLoad with a null image.");
        }
      } else {
        synchronized (view) {
          // The tag check skips a view that was tagged with another URL while the fetch ran.
          if (view != null && view.getTag().equals(url)) {
            view.setImageDrawable(drawable);
          }
        }
      }
    }
  }

  /**
   * Wraps the decoded drawable that getImage returns.
   */
  public static final class ImageResult {

    /** Never null. */
    public final Drawable drawable;

    public ImageResult(Drawable drawable) {
      this.drawable = drawable;
    }
  }

  public static final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }
}
