// Stand-in for Glide's SingleRequest: one load of a model into a target, start to finish.
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One load: it asks the target for its size, fetches the model's data with the first loader that
 * gives it (from the disk cache when stored there), decodes and transforms it off the main thread,
 * then tells the listener and the target on the main thread. begin and clear run on the main
 * thread.
 */
public final class Request implements SizeReadyCallback {

  private enum Status { PENDING, WAITING_FOR_SIZE, RUNNING, COMPLETE, FAILED, CLEARED }

  private final GlobalPools glide;
  private final Object model;
  private final Class<?> resourceClass;
  private final ImageTarget target;
  private final ImageRequestListener listener;
  private final ImageRequestOptions options;
  private final DecodeOptions decodeOptions = new DecodeOptions();

  private volatile Status status = Status.PENDING;
  private volatile DataFetcher<?> fetcher;
  private Resource2<?> resource;

  Request(GlobalPools glide, Object model, Class<?> resourceClass, ImageTarget<?> target,
      ImageRequestListener<?> listener, ImageRequestOptions options) {
    this.glide = glide;
    this.model = model;
    this.resourceClass = resourceClass;
    this.target = target;
    this.listener = listener;
    this.options = options;
    if (options.format != null) {
      decodeOptions.format = options.format;
    }
  }

  /** Starts the load. */
  public void begin() {
    if (status == Status.RUNNING || status == Status.WAITING_FOR_SIZE) {
      throw new IllegalArgumentException("Cannot restart a running request");
    }
    if (model == null) {
      status = Status.RUNNING;
      onLoadFailed(new GlideException("Received null model"));
      return;
    }
    // A completed request starts over and loads again here, where Glide hands the resource it
    // already holds straight back to the target.
    status = Status.WAITING_FOR_SIZE;
    target.onLoadStarted(options.placeholder);
    target.getSize(this);
  }

  @Override
  public void onSizeReady(final int width, final int height) {
    if (status != Status.WAITING_FOR_SIZE) {
      return;
    }
    status = Status.RUNNING;
    // Unlike Glide, whose request hands the load to its engine and so can be answered from the
    // memory cache or by a load already running, this goes straight to the disk cache and the
    // loaders.
    glide.sourceExecutor.execute(() -> load(width, height));
  }

  /** Runs off the main thread: fetch, decode, transform, then deliver. */
  private void load(int width, int height) {
    List<Throwable> causes = new ArrayList<>();
    List<LoaderRegistry<Object, Object>> loaders = glide.loaderFactory.build(model.getClass());
    if (loaders.isEmpty()) {
      onLoadFailed(new GlideException("No loader registered for " + model.getClass()));
      return;
    }
    for (LoaderRegistry<Object, Object> loader : loaders) {
      if (status != Status.RUNNING) {
        return;
      }
      LoaderRegistry.LoadData<Object> loadData;
      try {
        if (!loader.handles(model)) {
          continue;
        }
        loadData = loader.buildLoadData(model, width, height, decodeOptions);
      } catch (RuntimeException e) {
        causes.add(e);
        continue;
      }
      if (loadData == null) {
        continue;
      }
      Resource2<?> result = loadFromDiskCache(loadData.sourceKey, width, height, causes);
      DataSource dataSource = DataSource.DATA_DISK_CACHE;
      if (result == null) {
        dataSource = loadData.fetcher.getDataSource();
        result = fetchAndDecode(loadData, width, height, causes);
      }
      if (result != null) {
        deliver(transform(result, width, height), dataSource);
        return;
      }
    }
    onLoadFailed(new GlideException("Failed to load resource", causes));
  }

  private Resource2<?> loadFromDiskCache(DataKey key, int width, int height, List<Throwable> causes) {
    ImageDiskCache diskCache = glide.getDiskCache();
    File file = diskCache == null ? null : diskCache.get(key);
    if (file == null || !file.exists()) {
      return null;
    }
    try (InputStream in = new FileInputStream(file)) {
      return glide.decode(in, resourceClass, width, height, decodeOptions);
    } catch (IOException | RuntimeException e) {
      causes.add(e);
      return null;
    }
  }

  /** Fetches the data, waiting for the fetcher's callback, and decodes it. */
  private Resource2<?> fetchAndDecode(LoaderRegistry.LoadData<Object> loadData, int width,
      int height, List<Throwable> causes) {
    DataFetcher<Object> dataFetcher = loadData.fetcher;
    fetcher = dataFetcher;
    final Object[] outcome = new Object[1];
    final boolean[] done = new boolean[1];
    Priority priority = options.priority != null ? options.priority : Priority.NORMAL;
    dataFetcher.loadData(priority, new DataFetcher.DataCallback<Object>() {
      @Override
      public void onDataReady(Object data) {
        synchronized (done) {
          outcome[0] = data;
          done[0] = true;
          done.notifyAll();
        }
      }

      @Override
      public void onLoadFailed(Exception e) {
        synchronized (done) {
          outcome[0] = e != null ? e : new GlideException("Fetch failed");
          done[0] = true;
          done.notifyAll();
        }
      }
    });
    // Unlike Glide, which returns from the fetch and carries on when the fetcher calls back, this
    // blocks the executor thread, checking every 100 ms whether the request is still running.
    synchronized (done) {
      while (!done[0]) {
        if (status != Status.RUNNING) {
          dataFetcher.cleanup();
          return null;
        }
        try {
          done.wait(100);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          dataFetcher.cleanup();
          return null;
        }
      }
    }
    try {
      if (outcome[0] instanceof Exception) {
        causes.add((Exception) outcome[0]);
        return null;
      }
      if (outcome[0] == null) {
        causes.add(new GlideException("Fetcher gave no data"));
        return null;
      }
      Object data = outcome[0];
      ImageDiskCache diskCache = glide.getDiskCache();
      if (diskCache != null && data instanceof InputStream
          && dataFetcher.getDataSource() == DataSource.REMOTE) {
        diskCache.put(loadData.sourceKey,
            new ImageDiskCache.Writer<>(GlobalPools.STREAM_ENCODER, (InputStream) data, decodeOptions));
        Resource2<?> cached = loadFromDiskCache(loadData.sourceKey, width, height, causes);
        if (cached != null) {
          return cached;
        }
      }
      Resource2<?> decoded = glide.decode(data, resourceClass, width, height, decodeOptions);
      if (decoded == null) {
        causes.add(new GlideException("No decoder gave a " + resourceClass.getName() + " from "
            + data.getClass().getName()));
      }
      return decoded;
    } catch (IOException | RuntimeException e) {
      causes.add(e);
      return null;
    } finally {
      dataFetcher.cleanup();
      fetcher = null;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Resource2<?> transform(Resource2<?> decoded, int width, int height) {
    LoadOptions transformation = options.transformations.get(resourceClass);
    if (transformation == null) {
      return decoded;
    }
    Resource2 transformed = transformation.transform(glide.context, decoded, width, height);
    if (transformed != decoded) {
      decoded.recycle();
    }
    return transformed;
  }

  @SuppressWarnings("unchecked")
  private void deliver(final Resource2<?> result, final DataSource dataSource) {
    glide.mainHandler.post(() -> {
      if (status != Status.RUNNING) {
        result.recycle();
        return;
      }
      status = Status.COMPLETE;
      resource = result;
      Object value = result.get();
      // The first-resource flag is always true here; Glide passes false when a request
      // coordinator, such as a thumbnail's parent, already has a resource.
      boolean handled = listener != null
          && listener.onResourceReady(value, model, target, dataSource, true);
      if (!handled) {
        target.onResourceReady(value);
      }
    });
  }

  @SuppressWarnings("unchecked")
  private void onLoadFailed(final GlideException e) {
    glide.mainHandler.post(() -> {
      if (status != Status.RUNNING) {
        return;
      }
      status = Status.FAILED;
      boolean handled = listener != null && listener.onLoadFailed(e, model, target, true);
      if (!handled) {
        target.onLoadFailed(options.error != null ? options.error : options.placeholder);
      }
    });
  }

  /** Cancels the load, releases its resource and tells the target. */
  public void clear() {
    if (status == Status.CLEARED) {
      return;
    }
    status = Status.CLEARED;
    DataFetcher<?> running = fetcher;
    if (running != null) {
      running.cancel();
    }
    target.removeSizeCallback(this);
    if (resource != null) {
      Resource2<?> toRelease = resource;
      resource = null;
      // The resource is recycled directly; Glide releases it through its engine, which may keep it
      // in the memory cache.
      toRelease.recycle();
    }
    target.onLoadCleared(options.placeholder);
  }
}
