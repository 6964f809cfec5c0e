// Stand-in for Glide's Glide class: the process-wide image loader, its pools, loaders and decoders.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The image loader of the process, made on first use: a bitmap pool, the loaders that fetch each
 * kind of model (URLs over HttpURLConnection, content and file URIs, files), the decoders that
 * turn data into bitmaps (BitmapFactory) or other resources, and an optional disk cache. Modules
 * named in the application's manifest meta-data with the value "GlideModule" add their own.
 */
public final class GlobalPools {
  /**
   * Builds one loader per process on first get, with a bitmap pool, stream loaders for URLs, URIs,
   * strings and files, and BitmapFactory decoders tried in list order.
   */
  private static final String TAG = "GlobalPools";
  private static final int MARK_LIMIT = 8 * 1024 * 1024;
  private static volatile GlobalPools instance;

  /** A module of the app that registers its loaders, decoders and disk cache. */
  public interface GlideModule {
    void registerComponents(Context context, GlobalPools glide);
  }

  /** Gives the request manager for a context; each context has its own. */
  public static final class RequestManagerRetriever {
    private final GlobalPools glide;
    private final Map<Context, ImageRequest> managers = new WeakHashMap<>();

    RequestManagerRetriever(GlobalPools glide) {
      this.glide = glide;
    }

    /**
     * Gives one manager per context object, held weakly and tied to no lifecycle; Glide instead
     * binds managers for activities and fragments to their lifecycle through a hidden fragment.
     */
    public synchronized ImageRequest get(Context context) {
      if (context == null) {
        throw new IllegalArgumentException("You cannot start a load on a null Context");
      }
      ImageRequest manager = managers.get(context);
      if (manager == null) {
        manager = new ImageRequest(glide);
        managers.put(context, manager);
      }
      return manager;
    }
  }

  private static final class DecoderEntry {
    final Class<?> dataClass;
    final Class<?> resourceClass;
    final ResourceDecoder<Object, ?> decoder;

    @SuppressWarnings("unchecked")
    DecoderEntry(Class<?> dataClass, Class<?> resourceClass, ResourceDecoder<?, ?> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = (ResourceDecoder<Object, ?>) decoder;
    }
  }

  /** Writes a stream to a file, for the disk cache. */
  static final ImageDiskCache.Encoder<InputStream> STREAM_ENCODER = (data, file, options) -> {
    byte[] buffer = new byte[64 * 1024];
    try (OutputStream out = new FileOutputStream(file)) {
      int read;
      while ((read = data.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      return true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
      return false;
    }
  };

  final Context context;
  public final BitmapPool bitmapPool;
  public final RequestManagerRetriever requestManagerRetriever;
  public final MultiModelLoaderFactory loaderFactory = new MultiModelLoaderFactory();
  private final List<DecoderEntry> decoders = new ArrayList<>();
  final ExecutorService sourceExecutor;
  final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * No disk cache exists unless a module sets a factory, unlike Glide, which by default uses a
   * disk cache in the app's internal cache directory.
   */
  private ImageDiskCache.Factory diskCacheFactory;
  private ImageDiskCache diskCache;

  private GlobalPools(Context context) {
    this.context = context;
    Runtime runtime = Runtime.getRuntime();
    // The pool here holds an eighth of the heap capped at 32 MiB, while Glide sizes its pools with
    // MemorySizeCalculator from the screen and the device's memory class.
    this.bitmapPool = new BitmapPool(Math.min(runtime.maxMemory() / 8, 32L * 1024 * 1024));
    this.requestManagerRetriever = new RequestManagerRetriever(this);
    final AtomicInteger threads = new AtomicInteger();
    // Always four source threads here, whereas Glide's default source executor uses the smaller of
    // four and the number of available processors.
    this.sourceExecutor = Executors.newFixedThreadPool(4, runnable -> {
      Thread thread = new Thread(runnable, "image-source-" + threads.incrementAndGet());
      thread.setDaemon(true);
      return thread;
    });
    registerDefaults();
  }

  public static GlobalPools get(Context context) {
    if (instance == null) {
      synchronized (GlobalPools.class) {
        if (instance == null) {
          Context appContext = context.getApplicationContext();
          GlobalPools glide = new GlobalPools(appContext != null ? appContext : context);
          instance = glide;
          glide.applyManifestModules();
        }
      }
    }
    return instance;
  }

  public static GlobalPools with(Context context) {
    return get(context);
  }

  /** Adds a decoder, tried before the ones added earlier. */
  public synchronized <T, Z> void prependDecoder(Class<T> dataClass, Class<Z> resourceClass,
      ResourceDecoder<T, Z> decoder) {
    decoders.add(0, new DecoderEntry(dataClass, resourceClass, decoder));
  }

  public synchronized void setDiskCacheFactory(ImageDiskCache.Factory factory) {
    this.diskCacheFactory = factory;
    this.diskCache = null;
  }

  synchronized ImageDiskCache getDiskCache() {
    if (diskCache == null && diskCacheFactory != null) {
      diskCache = diskCacheFactory.build();
    }
    return diskCache;
  }

  private void applyManifestModules() {
    Bundle metaData;
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      metaData = info.metaData;
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      return;
    }
    if (metaData == null) {
      return;
    }
    for (String key : metaData.keySet()) {
      if (!"GlideModule".equals(String.valueOf(metaData.get(key)))) {
        continue;
      }
      try {
        // A module class that cannot be built is logged and skipped, and a class that is not a
        // GlideModule is silently ignored; Glide's manifest parser throws in both cases.
        Object module = Class.forName(key).getDeclaredConstructor().newInstance();
        if (module instanceof GlideModule) {
          ((GlideModule) module).registerComponents(context, this);
        }
      } catch (ReflectiveOperationException | RuntimeException e) {
        Log.e(TAG, "Unable to apply image loading module " + key, e);
      }
    }
  }

  /**
   * Decodes data into a resource of the class asked for, with the first decoder that handles it;
   * null when none does.
   */
  Resource2<?> decode(Object data, Class<?> resourceClass, int width, int height,
      DecodeOptions options) throws IOException {
    if (data instanceof InputStream && !((InputStream) data).markSupported()) {
      data = new BufferedInputStream((InputStream) data);
    }
    List<DecoderEntry> candidates;
    synchronized (this) {
      candidates = new ArrayList<>(decoders);
    }
    for (DecoderEntry entry : candidates) {
      if (!entry.dataClass.isInstance(data) || !resourceClass.isAssignableFrom(entry.resourceClass)) {
        continue;
      }
      boolean handles;
      if (data instanceof InputStream) {
        ((InputStream) data).mark(MARK_LIMIT);
        handles = entry.decoder.handles(data, options);
        ((InputStream) data).reset();
        ((InputStream) data).mark(MARK_LIMIT);
      } else if (data instanceof ByteBuffer) {
        handles = entry.decoder.handles(((ByteBuffer) data).duplicate(), options);
      } else {
        handles = entry.decoder.handles(data, options);
      }
      if (!handles) {
        continue;
      }
      Resource2<?> result = entry.decoder.decode(data, width, height, options);
      if (result != null) {
        return result;
      }
      if (data instanceof InputStream) {
        ((InputStream) data).reset();
      }
    }
    return null;
  }

  /** The decoder of streams into bitmaps, with BitmapFactory; modules may wrap it. */
  public final ResourceDecoder<InputStream, Bitmap> bitmapDecoder = new ResourceDecoder<InputStream, Bitmap>() {
      @Override
      public boolean handles(InputStream source, DecodeOptions options) {
        return true;
      }

      @Override
      public Resource2<Bitmap> decode(InputStream source, int width, int height, DecodeOptions options) {
        return decodeBitmap(source, width, height, options);
      }
    };

  private void registerDefaults() {
    ResourceDecoder<ByteBuffer, Bitmap> bufferDecoder = new ResourceDecoder<ByteBuffer, Bitmap>() {
      @Override
      public boolean handles(ByteBuffer source, DecodeOptions options) {
        return true;
      }

      @Override
      public Resource2<Bitmap> decode(ByteBuffer source, int width, int height, DecodeOptions options) {
        byte[] bytes = new byte[source.remaining()];
        source.duplicate().get(bytes);
        return decodeBitmap(new ByteArrayInputStream(bytes), width, height, options);
      }
    };
    ResourceDecoder<InputStream, BitmapDrawable> drawableDecoder =
        new ResourceDecoder<InputStream, BitmapDrawable>() {
          @Override
          public boolean handles(InputStream source, DecodeOptions options) {
            return true;
          }

          @Override
          public Resource2<BitmapDrawable> decode(InputStream source, int width, int height,
              DecodeOptions options) {
            final Resource2<Bitmap> bitmap = decodeBitmap(source, width, height, options);
            if (bitmap == null) {
              return null;
            }
            final BitmapDrawable drawable =
                new BitmapDrawable(context.getResources(), (Bitmap) bitmap.get());
            return new Resource2<BitmapDrawable>() {
              @Override
              public Class<BitmapDrawable> getResourceClass() {
                return BitmapDrawable.class;
              }

              @Override
              public Object get() {
                return drawable;
              }

              @Override
              public int getSize() {
                return bitmap.getSize();
              }

              @Override
              public void recycle() {
                bitmap.recycle();
              }
            };
          }
        };
    decoders.add(new DecoderEntry(InputStream.class, Bitmap.class, bitmapDecoder));
    decoders.add(new DecoderEntry(ByteBuffer.class, Bitmap.class, bufferDecoder));
    decoders.add(new DecoderEntry(InputStream.class, BitmapDrawable.class, drawableDecoder));

    loaderFactory.append(GlideUrl.class, InputStream.class,
        multiFactory -> new SimpleLoader<GlideUrl>(url -> url, url -> new HttpUrlFetcher(url)));
    loaderFactory.append(String.class, InputStream.class, multiFactory -> new SimpleLoader<String>(
        string -> new StringKey(string), GlobalPools.this::fetcherForString));
    loaderFactory.append(Uri.class, InputStream.class, multiFactory -> new SimpleLoader<Uri>(
        uri -> new StringKey(uri.toString()), GlobalPools.this::fetcherForUri));
    loaderFactory.append(File.class, InputStream.class, multiFactory -> new SimpleLoader<File>(
        file -> new StringKey(file.getAbsolutePath()),
        file -> new StreamFetcher(() -> new FileInputStream(file), DataSource.LOCAL)));
  }

  private DataFetcher<InputStream> fetcherForString(String string) {
    if (string.startsWith("/")) {
      File file = new File(string);
      return new StreamFetcher(() -> new FileInputStream(file), DataSource.LOCAL);
    }
    return fetcherForUri(Uri.parse(string));
  }

  private DataFetcher<InputStream> fetcherForUri(final Uri uri) {
    String scheme = uri.getScheme();
    if ("http".equals(scheme) || "https".equals(scheme)) {
      return new HttpUrlFetcher(new GlideUrl(uri.toString()));
    }
    final ContentResolver resolver = context.getContentResolver();
    return new StreamFetcher(() -> {
      InputStream in = resolver.openInputStream(uri);
      if (in == null) {
        throw new IOException("No stream for " + uri);
      }
      return in;
    }, DataSource.LOCAL);
  }

  /** Decodes a stream with BitmapFactory, scaled down by a power of two towards the size asked. */
  private Resource2<Bitmap> decodeBitmap(InputStream source, int width, int height,
      DecodeOptions options) {
    InputStream in = source.markSupported() ? source : new BufferedInputStream(source);
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    in.mark(MARK_LIMIT);
    BitmapFactory.decodeStream(in, null, bounds);
    try {
      in.reset();
    } catch (IOException e) {
      return null;
    }
    BitmapFactory.Options decode = new BitmapFactory.Options();
    decode.inPreferredConfig = options.format != null ? options.format.config : Bitmap.Config.ARGB_8888;
    decode.inMutable = true;
    int sample = 1;
    // Only power-of-two downsampling towards the requested size, unlike Glide's Downsampler, which
    // also scales exactly and follows a DownsampleStrategy.
    if (bounds.outWidth > 0 && bounds.outHeight > 0 && width > 0 && height > 0) {
      while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
        sample *= 2;
      }
    }
    decode.inSampleSize = sample;
    Bitmap bitmap = BitmapFactory.decodeStream(in, null, decode);
    return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
  }

  /** A cache key made of a string. */
  private static final class StringKey implements DataKey {
    private final String value;

    StringKey(String value) {
      this.value = value;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
      messageDigest.update(value.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof StringKey && ((StringKey) o).value.equals(value);
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }
  }

  private interface KeyOf<M> {
    DataKey key(M model);
  }

  private interface FetcherOf<M> {
    DataFetcher<InputStream> fetcher(M model);
  }

  /** A loader of one model type into a stream. */
  private static final class SimpleLoader<M> implements LoaderRegistry<M, InputStream> {
    private final KeyOf<M> keys;
    private final FetcherOf<M> fetchers;

    SimpleLoader(KeyOf<M> keys, FetcherOf<M> fetchers) {
      this.keys = keys;
      this.fetchers = fetchers;
    }

    @Override
    public LoadData<InputStream> buildLoadData(M model, int width, int height, DecodeOptions options) {
      return new LoadData<>(keys.key(model), fetchers.fetcher(model));
    }

    @Override
    public boolean handles(M model) {
      return true;
    }
  }

  private interface StreamOpener {
    InputStream open() throws IOException;
  }

  /** Fetches a local stream. */
  private static final class StreamFetcher implements DataFetcher<InputStream> {
    private final StreamOpener opener;
    private final DataSource dataSource;
    private InputStream stream;

    StreamFetcher(StreamOpener opener, DataSource dataSource) {
      this.opener = opener;
      this.dataSource = dataSource;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
      try {
        stream = opener.open();
      } catch (IOException | RuntimeException e) {
        callback.onLoadFailed(e);
        return;
      }
      callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    @Override
    public void cancel() {}

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
      return dataSource;
    }
  }

  /** Fetches a URL with HttpURLConnection, sending its headers and following up to 5 redirects. */
  private static final class HttpUrlFetcher implements DataFetcher<InputStream> {
    private static final int MAXIMUM_REDIRECTS = 5;
    private static final int TIMEOUT_MS = 2500;

    private final GlideUrl glideUrl;
    private volatile HttpURLConnection connection;
    private InputStream stream;
    private volatile boolean cancelled;

    HttpUrlFetcher(GlideUrl glideUrl) {
      this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
      try {
        callback.onDataReady(open(new URL(glideUrl.getUrl()), 0, glideUrl.headers.getHeaders()));
      } catch (IOException e) {
        callback.onLoadFailed(e);
      }
    }

    private InputStream open(URL url, int redirects, Map<String, String> headers) throws IOException {
      if (redirects >= MAXIMUM_REDIRECTS) {
        throw new HttpException("Too many (> " + MAXIMUM_REDIRECTS + ") redirects!");
      }
      connection = (HttpURLConnection) url.openConnection();
      for (Map.Entry<String, String> header : headers.entrySet()) {
        connection.addRequestProperty(header.getKey(), header.getValue());
      }
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      connection.setUseCaches(false);
      connection.setDoInput(true);
      connection.setInstanceFollowRedirects(false);
      connection.connect();
      // A cancelled load fails here through onLoadFailed with an IOException; Glide's
      // HttpUrlFetcher instead returns null and passes that null to onDataReady.
      if (cancelled) {
        throw new IOException("Load cancelled");
      }
      int statusCode = connection.getResponseCode();
      if (statusCode / 100 == 2) {
        stream = connection.getInputStream();
        return stream;
      } else if (statusCode / 100 == 3) {
        String location = connection.getHeaderField("Location");
        if (location == null || location.isEmpty()) {
          throw new HttpException("Received empty or null redirect url");
        }
        cleanup();
        return open(new URL(url, location), redirects + 1, headers);
      }
      throw new HttpException(connection.getResponseMessage(), statusCode);
    }

    @Override
    public void cleanup() {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          // Ignored.
        }
      }
      if (connection != null) {
        connection.disconnect();
      }
      connection = null;
    }

    @Override
    public void cancel() {
      cancelled = true;
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.REMOTE;
    }
  }
}
