package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Has a callback which will be called when a threshold of data being sent is reached.
 */
@Singleton
public final class ThresholdNotifier {
  /** Number of bytes reported as sent. */
  public long bytesSent;

  /** Provides the size from which the threshold is derived. */
  private NetworkMonitor provider;

  /** Callback to be called when the threshold is reached.  */
  private Runnable pendingCallback;

  /** The storage that we're notifying about. */
  public final MimeTypeMatcher.StorageHolder tracker;

  /** Notifies when thresholds are spanned for a specific storage. */
  @Inject
  ThresholdNotifier(MimeTypeMatcher.StorageHolder tracker, NetworkMonitor provider) {
    bytesSent = 0;
    if (tracker == null) {
      throw new NullPointerException();
    }
    this.tracker = tracker;
    if (provider == null) {
      throw new NullPointerException();
    }
    this.provider = provider;
  }

  /**
   * Returns the callback that should be called if the threshold has been passed, and also clears
   * it if that's the case.
   */
  Runnable takePendingCallback() {
    synchronized (this) {
      // Threshold is half of totalBytes taken as megabytes, e.g. totalBytes 10 gives
      // 1024*1024*10/2 = 5242880 bytes; the cast to long happens before multiplying to avoid int
      // overflow. The comparison is strict.
      if (pendingCallback != null && bytesSent >  ((long) 1024 * 1024 * provider.getCacheQuota().megabytes / 2)) {
        Runnable toReturn = pendingCallback;
        // Clearing the callback makes it fire at most once per registration.
        pendingCallback = null;
        return toReturn;
      }
    }
    return null;
  }

  /**
   * Used to register callback and start listening.
   * @param callback - the callback, when the threshold is reached.
   * @param immediate - whether to check right away if the threshold has already been passed.
   */
  public void setCallback(Runnable callback, boolean immediate) {
    Runnable toCall = null;
    // The callback runs outside the lock so it cannot hold the monitor while doing its work.
    synchronized (this) {
      // A new registration replaces any callback still pending.
      pendingCallback = callback;
      if(immediate) {
        toCall = takePendingCallback();
      }
    }
    if (toCall != null) {
      toCall.run();
    }
  }

  /** Returns the number of bytes reported so far. */
  long getBytesSent() {
    synchronized(this) {
      return bytesSent;
    }
  }

  /** A report of sent bytes, to be added to the notifier. */
  public static final class ThresholdReport {
    /** Its manager, which needs to be updated at the end. */
    public ThresholdNotifier parent;

    /** Difference that the manager will be updated by once this report is done. */
    public long delta;

    /** Storage that this applies to. */
    public final MimeTypeMatcher tracker;

    /** Internal constructor, does not need to be called by users. */
    ThresholdReport(ThresholdNotifier parent, MimeTypeMatcher tracker) {
      delta = 0;
      if (tracker == null) {
        throw new NullPointerException();
      }
      this.tracker = tracker;
      if (parent == null) {
        throw new NullPointerException();
      }
      this.parent = parent;
    }

    /** Reports your information to the parent manager. */
    void report() {
      // parent is cleared after reporting, so a second report() fails instead of adding delta
      // twice.
      if (parent == null) {
        throw new IllegalStateException(String.valueOf("Has been reported"));
      }
      Runnable callblable;
      synchronized (parent) {
        // The total is clamped at zero, so a negative delta can never make bytesSent negative.
        parent.bytesSent = Math.max(((long) 0), delta + parent.bytesSent);
        callblable = parent.takePendingCallback();
      }
      // Run outside the parent's lock, like setCallback.
      if (callblable != null) {
        callblable.run();
      }
      parent = null;
    }
  }
}
