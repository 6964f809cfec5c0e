// Stand-in for the support library's LoaderManagerImpl (renamed into unnamed): keeps a host's loaders by id.
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

public final class LoaderRegistryImpl extends LoaderManager {
  /** One loader with the callbacks that made it. */
  final class LoaderInfo implements Loader2.OnLoadCompleteListener<Object> {
    final int id;
    final Bundle args;
    LoaderManager.LoaderCallbacks<Object> callbacks;
    Loader2<Object> loader;
    boolean haveData;
    Object data;

    LoaderInfo(int id, Bundle args, LoaderManager.LoaderCallbacks<Object> callbacks) {
      this.id = id;
      this.args = args;
      this.callbacks = callbacks;
    }

    void start() {
      if (loader != null && !loader.isStarted()) {
        loader.startLoading();
      }
    }

    void stop() {
      if (loader != null && !retaining) {
        loader.stopLoading();
      }
    }

    void destroy() {
      if (haveData && callbacks != null) {
        callbacks.onLoaderReset();
      }
      haveData = false;
      data = null;
      if (loader != null) {
        loader.unregisterListener(this);
        loader.reset();
      }
    }

    @Override
    public void onLoadComplete(Loader2<Object> l, Object d) {
      // Every result reaches onLoadFinished, even the same object as the last one and even while
      // the manager is stopped. The support library skips data it has already delivered and holds
      // delivery until the loader is started.
      if (loaders.get(id) != this) {
        return;
      }
      data = d;
      haveData = true;
      if (callbacks != null) {
        callbacks.onLoadFinished(l, d);
      }
    }
  }

  final SparseArray<LoaderInfo> loaders = new SparseArray<LoaderInfo>();
  final String who;
  FragmentHost host;
  public boolean started;
  public boolean retaining;

  public LoaderRegistryImpl(String who, FragmentHost host, boolean started) {
    this.who = who;
    this.host = host;
    this.started = started;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <D> Loader2<D> getLoader(int id) {
    LoaderInfo info = loaders.get(id);
    return info == null ? null : (Loader2<D>) (Loader2<?>) info.loader;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <D> Loader2<D> initLoader(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callbacks) {
    LoaderInfo info = loaders.get(id);
    if (info == null) {
      info = new LoaderInfo(id, args, (LoaderManager.LoaderCallbacks<Object>) (LoaderManager.LoaderCallbacks<?>) callbacks);
      info.loader = (Loader2<Object>) (Loader2<?>) callbacks.onCreateLoader(args);
      info.loader.registerListener(id, info);
      loaders.put(id, info);
      if (started) {
        info.start();
      }
    } else {
      info.callbacks = (LoaderManager.LoaderCallbacks<Object>) (LoaderManager.LoaderCallbacks<?>) callbacks;
      if (info.haveData && started) {
        info.callbacks.onLoadFinished(info.loader, info.data);
      }
    }
    return (Loader2<D>) (Loader2<?>) info.loader;
  }

  @Override
  public void destroyLoader(int id) {
    LoaderInfo info = loaders.get(id);
    if (info != null) {
      loaders.remove(id);
      info.destroy();
    }
  }

  @Override
  public Loader2 getLoaderObserver(LoaderManager.LoaderCallbacks callbacks) {
    for (int i = 0; i < loaders.size(); i++) {
      LoaderInfo info = loaders.valueAt(i);
      if (info.callbacks == callbacks) {
        return info.loader;
      }
    }
    return null;
  }

  @Override
  public boolean isRetainingLoaders() {
    return retaining;
  }

  public void doStart() {
    if (started) {
      return;
    }
    started = true;
    for (int i = loaders.size() - 1; i >= 0; i--) {
      loaders.valueAt(i).start();
    }
  }

  public void doStop() {
    if (!started) {
      return;
    }
    for (int i = loaders.size() - 1; i >= 0; i--) {
      loaders.valueAt(i).stop();
    }
    started = false;
  }

  /**
   * Only the manager's flags change here. Unlike the support library, no loader is told to retain,
   * and finishRetain does not stop loaders that were left unstarted after retaining.
   */
  public void doRetain() {
    retaining = true;
    started = false;
  }

  public void finishRetain() {
    retaining = false;
  }

  public void doDestroy() {
    if (!retaining) {
      for (int i = loaders.size() - 1; i >= 0; i--) {
        loaders.valueAt(i).destroy();
      }
      loaders.clear();
    }
    host = null;
  }
}
