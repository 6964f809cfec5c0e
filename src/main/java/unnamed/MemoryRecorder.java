package unnamed;

import android.content.Context;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.feature.ClientMode;
import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Schedules recordings of the current memory usage of the process.
 */
@Singleton
public final class MemoryRecorder {

  public boolean enabled;
  private ListenableFuture<?> pendingFuture = null;
  private ListeningExecutor executor;
  private FlagStore settings;
  private FeatureChecker featureChecker;

  @Inject
  public MemoryRecorder(FeatureChecker featureChecker, FlagStore settings, Context context) {
    this.featureChecker = featureChecker;
    this.settings = settings;
    // Read once, at construction.
    this.enabled = PerformanceFlags.performanceTest.read(settings);

    // Run as a singleton. Keep threads alive for up to a minute when idle.
    ScheduledThreadPoolExecutor threadPoolExecutor = new ScheduledThreadPoolExecutor(1,
        new NamedThreadFactory("DefaultMemoryRecorder", Thread.NORM_PRIORITY));
    // With allowCoreThreadTimeOut, the single thread ends after 60 s idle and is recreated when
    // needed.
    threadPoolExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // Adapts the scheduled pool to ListeningExecutor when it does not already implement that.
    executor = (threadPoolExecutor instanceof ListeningExecutor)
        ? (ListeningExecutor) threadPoolExecutor
        : new MoreExecutors.ScheduledListeningDecorator(threadPoolExecutor);

    // Registered on every construction, so each instance adds another listener.
    context.registerComponentCallbacks(new TrimMemoryListener());

    // In experimental builds, optionally start the memory monitor thread.
    ClientMode clientMode = PackageInfoHelper.getCurrentMode();
    ClientMode experimental = ClientMode.EXPERIMENTAL;
    // Depends on the order of the ClientMode enum: EXPERIMENTAL and any mode declared after it
    // both count.
    boolean isExperimental = experimental != null && clientMode.compareTo(experimental) >= 0;
    if (isExperimental && PerformanceFlags.memoryPerSecondTest.read(this.settings)) {
      new Thread(new MemoryMonitorRunnable()).start();
    }
  }

  /**
   * Schedules a GC and memory recording, cancelling a pending one. The delay before the recording
   * is controlled by a flag.
   *
   * @param tag a tag that identifies the reason this memory update is being logged
   * @return a Future for the recording
   */
  public synchronized ListenableFuture<?> scheduleGc(String tag) {
    // With recording turned off, callers receive an already completed future with a null value.
    if (!featureChecker.isEnabled(CommonFeature.MEMORY_RECORDING)) {
      return Futures.immediateFuture((Object) null);
    }
    // Only the most recent request is kept; a newer call cancels an earlier one that is still
    // pending.
    cancelPending();
    Duration delayConfig = PerformanceFlags.primesMemoryRecordingDelay.read(settings);
    pendingFuture = executor.schedule(
        new GcLogRunnable(this, tag), delayConfig.amount, delayConfig.unit);
    // The callback runs on the completing thread.
    Futures.addCallback(pendingFuture, new NoOpFutureCallback(), MoreExecutors.DirectExecutor.INSTANCE);
    return pendingFuture;
  }

  public synchronized void cancelPending() {
    if (pendingFuture != null) {
      // true interrupts a recording that has already started.
      pendingFuture.cancel(true);
      pendingFuture = null;
    }
  }

}
