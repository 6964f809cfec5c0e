/*
 * Keeps a process-wide count of started activities, incremented on each start and decremented on
 * each stop. When the count moves from zero to one, or from one back to zero, it calls
 * dispatchPending, which copies the listener list while holding its lock. Each resume posts a new
 * startup-times record to the app startup tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts started activities.
 */
@Singleton
public final class ActivityVisibilityTracker implements ActivityLifecycleCallbacks {

  /**
   * The list is already synchronized, but dispatchPending still locks it while copying so it works
   * on a stable snapshot.
   */
  private List<Object> listeners = Collections.synchronizedList(new ArrayList<>());

  public final AtomicInteger startedCount;

  @Inject
  public ActivityVisibilityTracker() {
    this.startedCount = new AtomicInteger();
  }

  private final void dispatchPending() {
    ImmutableList<Object> pending;
    synchronized (listeners) {
      pending = ImmutableList.copyOf(listeners);
    }

    for (Object action : pending) {
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    AppStartup.INSTANCE.tracker.post(new AppStartup.StartupTimes());
  }

  @Override
  public void onActivitySaveInstanceState(
      Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Object[] objArr = new Object[1];
    objArr[0] = activity;
    // Only the change from 0 to 1 dispatches. For example, starting A and then B gives 1 and then
    // 2, so only A's start dispatches.
    if (this.startedCount.incrementAndGet() == 1) {
      dispatchPending();
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Object[] objArr = new Object[1];
    objArr[0] = activity;
    if (this.startedCount.decrementAndGet() == 0) {
      dispatchPending();
    }
  }
}
