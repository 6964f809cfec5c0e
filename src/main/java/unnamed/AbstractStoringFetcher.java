/*
 * Serves values for keys from storage when they are present, and otherwise loads them through a
 * delegate loader and stores them through the subclass hooks. load maps a key to a cache key and
 * answers at once on a stored hit. On a miss it submits a LoadCallable to a single-thread
 * executor, and that callable joins or creates the PendingLoad registered for the cache key in
 * inFlight. A PendingLoad starts one delegate load per distinct key and hands out PendingFutures,
 * which LoadResultListener completes when the combined load finishes. The fetcher's monitor guards
 * inFlight, and each PendingLoad guards its own fields with its own monitor.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stores values and dispatches reads transparently to storage on stored value misses.
 *
 *
 * @param <K> key type
 * @param <C> stored key type
 * @param <V> value type
 */
public abstract class AbstractStoringFetcher<K, C, V> implements KeyedLoader<K, V> {
  /**
   * Shared by every value guard this fetcher creates, so any value a guard discards reaches
   * releaseValue.
   */
  public final FutureDependentValueGuard.Listener<V> guardListener = new ReleaseListener<>(this);
  public final KeyedLoader<K, ? extends V> delegate;
  /**
   * Maps each cache key to the load in progress for it, so concurrent requests for keys with the
   * same cache key share one PendingLoad; reads and writes happen only under the fetcher's
   * monitor.
   */
  private Map<C, PendingLoad> inFlight = new HashMap<>();
  private ListenableExecutor executor;

  public AbstractStoringFetcher(KeyedLoader<K, ? extends V> keyedLoader) {
    this(keyedLoader, createExecutor());
  }

  private static ListeningExecutor createExecutor() {
    // One core thread runs the LoadCallable and InvalidateCallable tasks, so their cache checks
    // and entry lookups run one at a time.
    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory("AbstractStoringFetcher", 5));
    scheduledThreadPoolExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    // Lets the single core thread exit after 60000 ms without work instead of staying alive for
    // the fetcher's lifetime.
    scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
    return scheduledThreadPoolExecutor instanceof ListeningExecutor ? (ListeningExecutor) scheduledThreadPoolExecutor : new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor);
  }

  /**
   * Wraps the executor so submit returns ListenableFutures, which FutureUtils.flatten needs in
   * load and invalidate.
   */
  private AbstractStoringFetcher(KeyedLoader<K, ? extends V> keyedLoader, ExecutorService executorService) {
    if (keyedLoader == null) {
      throw new NullPointerException();
    }
    this.delegate = keyedLoader;
    this.executor = MoreExecutors.listeningDecorator(executorService);
  }

  /** Given a fetched value, write it to storage if needed and try to return numCopies of it. */
  public abstract ImmutableList<V> loadMultiple(C key, V value, int numCopies) throws FetchFailedException;

  /** Check if a value represented by the storedKey is in storage. */
  public abstract boolean isCached(C key);

  public abstract V getCachedValue(C key);

  /** Returns a future which will complete when the value represented by key has been fetched. */
  @Override // KeyedLoader
  public ListenableFuture<V> load(K key) {
    if (key == null) {
      throw new NullPointerException();
    }
    K k = key;
    C cacheKey = getCacheKey(k);
    if (cacheKey == null) {
      throw new NullPointerException();
    }
    // The hook is given a non-null cache key, because the checks above throw NullPointerException
    // for a null key or a null mapped key.
    V cachedValue = getCachedValue(cacheKey);

    ListenableFuture<V> retval;
    if (cachedValue == null) {
      // The guard receives the loaded value and passes it to releaseValue if nobody ends up taking
      // it.
      FutureDependentValueGuard<V> futureDependentValueGuard = new FutureDependentValueGuard<>(guardListener);
      LoadCallable loadCallable = new LoadCallable<>(this, cacheKey, k, futureDependentValueGuard);
      ListenableFuture<ListenableFuture<V>> submitFuture = executor.submit(loadCallable);
      // submit yields a future of a future, because the callable itself returns the pending load's
      // future; flatten turns these into one future of the value.
      retval = FutureUtils.flatten(submitFuture);
      // The guard is bound to the returned future only after it is built, because the future does
      // not exist before submit.
      futureDependentValueGuard.setFuture(retval);
    } else {
      // A stored hit completes without touching the executor or inFlight.
      retval = Futures.immediateFuture(cachedValue);
    }
    return retval;
  }

  public abstract C getCacheKey(K key);

  /**
   * Called by the value guards with loaded values. Does nothing by default.
   */
  protected void releaseValue(V value) {
  }

  public final ListenableFuture<Void> invalidate(K key) {
    C cached = getCacheKey(key);
    if (cached == null) {
      throw new NullPointerException();
    }
    ListenableFuture<Void> retval;
    // Work goes to the executor only when isCached reports false here; otherwise the returned
    // future is already complete.
    if (!isCached(cached)) {
      InvalidateCallable invalidateCallable = new InvalidateCallable<>(this, cached, key);
      ListenableFuture<ListenableFuture<Void>> invalidateFuture = executor.submit(invalidateCallable);
      retval = FutureUtils.flatten(invalidateFuture);
    } else {
      retval = Futures.immediateFuture(null);
    }
    return retval;
  }

  /**
   * Returns the existing entry or creates and registers one in a single locked step, so two
   * callers racing on one cache key always get the same PendingLoad.
   */
  final PendingLoad getEntry(C storedKey) {
    PendingLoad pendingLoad;
    synchronized (this) {
      pendingLoad = inFlight.get(storedKey);
      if (pendingLoad == null) {
        pendingLoad = new PendingLoad(storedKey);
        inFlight.put(storedKey, pendingLoad);
      }
    }
    return pendingLoad;
  }

  /**
   * Called when a load finishes or its last waiter cancels, so the next request for the key starts
   * a fresh PendingLoad.
   */
  final void removeEntry(C storedKey) {
    synchronized (this) {
      inFlight.remove(storedKey);
    }
  }

  // Contains multiple futures that will be completed by a single load.
  final class PendingLoad {
    /**
     * Keys already passed to the delegate for this load; a repeated key joins the load without
     * starting a second delegate call.
     */
    private Set<K> keys = new HashSet<>();
    public C cacheKey;
    /**
     * Collects the delegate futures of every added key; LoadResultListener listens to it and
     * completes the pending futures.
     */
    public MultiSourceFuture<V> loadFuture;
    /**
     * One future per loadKey call; each is completed with its own copy of the value.
     */
    public Set<PendingFuture<V>> futures = new HashSet<>();

    /**
     * Bound to loadFuture, so a result that nobody takes is discarded through guardListener.
     */
    private FutureDependentValueGuard<V> guard;
    /**
     * A single future shared by all invalidate callers of this load; null until the first
     * invalidateKey.
     */
    public PendingFuture<Void> invalidateFuture = null;
    /**
     * Set once the load completes, fails, or loses its last waiter; after that no keys or futures
     * may be added.
     */
    public boolean done = false;
    public AbstractStoringFetcher owner = AbstractStoringFetcher.this;

    final class PendingFuture<T> extends AbstractFuture<T> {
      private PendingLoad pending;

      PendingFuture() {
        this.pending = PendingLoad.this;
      }

      @Override // AbstractFuture
      protected final boolean set(T result) {
        return super.set(result);
      }

      @Override // AbstractFuture
      protected final boolean setException(Throwable throwable) {
        return super.setException(throwable);
      }

      @Override // java.util.concurrent.Future
      public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled) {
          PendingLoad pendingLoad = pending;
          boolean done;
          // The owner's lock is taken before this load's lock because removeEntry below needs the
          // owner's lock while this load's lock is held; getEntry and removeEntry take only the
          // owner's lock.
          synchronized (pendingLoad.owner) {
            synchronized (pendingLoad) {
              // The shared invalidate future is cleared rather than removed, because it is not
              // kept in futures.
              if (this == pendingLoad.invalidateFuture) {
                pendingLoad.invalidateFuture = null;
              } else {
                pendingLoad.futures.remove(this);
              }

              // When the last load waiter and the invalidate waiter are both gone, the entry is
              // closed and removed so nothing new can join it.
              if (pendingLoad.futures.isEmpty() && pendingLoad.invalidateFuture == null) {
                pendingLoad.done = true;
                pendingLoad.owner.removeEntry(pendingLoad.cacheKey);
              }
              done = pendingLoad.done;
            }
          }

          // The underlying load is cancelled outside the locks, and only when no waiter is left; a
          // single cancel among several waiters leaves the load running.
          if (done) {
            pendingLoad.loadFuture.cancel(mayInterruptIfRunning);
          }
        }
        return cancelled;
      }
    }

    public PendingLoad(C key) {
      this.guard = new FutureDependentValueGuard<>(owner.guardListener);
      if (key == null) {
        throw new NullPointerException();
      }
      this.cacheKey = key;
      this.loadFuture = new MultiSourceFuture<>();
      // Any loaded value that no pending future takes is discarded through this guard.
      guard.setFuture(this.loadFuture);
      LoadResultListener loadResultListener = new LoadResultListener<>(this);
      // The direct executor runs LoadResultListener on the thread that completes loadFuture.
      Futures.addCallback(loadFuture, (FutureCallback<? super V>)loadResultListener, MoreExecutors.DirectExecutor.INSTANCE);
    }

    // Adds a key to the load and starts loading it unless it was added before.
    private final void addKeyAndLoad(K key) {
      K keyToAdd;
      boolean notAlreadyPresent = true;
      // Every key of a load must map to this load's cache key; a key that maps elsewhere throws
      // IllegalArgumentException.
      if (!cacheKey.equals(owner.getCacheKey(key))) {
        throw new IllegalArgumentException();
      }
      keyToAdd = key;
      synchronized (this) {
        // Adding to a finished load throws IllegalStateException, because its result has already
        // been handed out.
        if (done) {
          notAlreadyPresent = false;
        }
        if (!notAlreadyPresent) {
          throw new IllegalStateException();
        }
        // For a duplicate key only the caller's pending future is kept; the delegate is not asked
        // again.
        if (!keys.contains(keyToAdd)) {
          keys.add(keyToAdd);
        } else {
          notAlreadyPresent = false;
        }
      }

      if (notAlreadyPresent) {
        // The delegate call runs outside this load's lock, so a delegate that completes
        // synchronously can reach LoadResultListener, which takes the same lock.
        ListenableFuture<? extends V> future = owner.delegate.load(keyToAdd);
        loadFuture.addSource((ListenableFuture<V>)future);
        // The delegate's own result is also offered to the guard, so a value that never reaches a
        // pending future is discarded.
        Futures.addCallback(future, guard.callback, MoreExecutors.DirectExecutor.INSTANCE);
      }
    }

    /**
     * Adds a key to the load, returning a future that completes without a value once the load has
     * finished.
     */
    public final ListenableFuture<Void> invalidateKey(K key) {
      PendingFuture<Void> pendingFuture;
      synchronized (this) {
        boolean invalidationIsNotPending = !done;
        if (!invalidationIsNotPending) {
          throw new IllegalStateException();
        }
        // Repeated invalidations of the same load reuse the first invalidate future, so they all
        // complete together.
        if (invalidateFuture == null) {
          invalidateFuture = new PendingFuture<>();
        }
        pendingFuture = invalidateFuture;
      }
      addKeyAndLoad(key);
      return pendingFuture;
    }

    /** Adds a key to the load, returning a future that will be completed on load. */
    public final ListenableFuture<V> loadKey(K key) {
      PendingFuture<V> pendingFuture;
      synchronized (this) {
        boolean loadIsPending = !done;
        if (!loadIsPending) {
          throw new IllegalStateException();
        }
        // Every call gets a new pending future even for a duplicate key, because each caller
        // receives its own copy of the value.
        pendingFuture = new PendingFuture<>();
        futures.add(pendingFuture);
      }
      addKeyAndLoad(key);
      return pendingFuture;
    }
  }
}
