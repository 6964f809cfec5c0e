package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/**
 * {@code AnalyticsQueue} is a queue whose delivery of events to a {@code Sink} is rate limited
 * by a {@link NonBlockingTokenSource}.
 *
 * @param <T> The type of objects (events) in the queue.
 */
public final class AnalyticsQueue<T> {
  private static Handler mainHandler = new Handler(Looper.getMainLooper());

  public final String tag;
  public final Queue<T> queue = new ConcurrentLinkedQueue<>();
  private NonBlockingTokenSource rateLimiter;
  private Sink<T> sink;
  private long delayMillis;
  private Runnable drainTask = new DrainRunnable(this);

  public AnalyticsQueue(NonBlockingTokenSource rateLimiter, TimeUnit period, Sink sink, String tag) {
    this.rateLimiter = rateLimiter;
    // The retry delay is 10 units of the given period. For example, SECONDS gives 10000 ms.
    this.delayMillis = TimeUnit.MILLISECONDS.convert(10L, period);
    if (sink == null) {
      throw new NullPointerException();
    }
    this.sink = sink;
    this.tag = tag;
  }

  /**
   * Sends queued events while the token source grants tokens.  If events remain, schedules
   * another drain on the main thread.
   */
  public void drain() {
    synchronized (this) {
      // Removes any pending drain, so at most one is scheduled after this call.
      mainHandler.removeCallbacks(this.drainTask);
      // Stops when the queue is empty or no token is granted; events left over wait for the next
      // drain.
      while (this.queue.peek() != null && this.rateLimiter.tryAcquire()) {
        T t = this.queue.poll();
        if (t == null) {
          throw new NullPointerException();
        }
        Sink<T> sink = this.sink;
        Map map = (Map) t;
        GaTracker builder = sink.tracker.trackerLazy.get();

        // The two special keys are removed from the event map and mapped to tracker parameters; an
        // empty value is dropped.
        String id = (String) map.remove("cakemix_referrer");
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty("&dr")) {
          builder.params.put("&dr", id);
        }

        String id2 = (String) map.remove("cakemix_screen_name");
        if (!TextUtils.isEmpty(id2) && !TextUtils.isEmpty("&cd")) {
          builder.params.put("&cd", id2);
        }

        // The remaining map entries are added after the special keys have been removed.
        builder.putAll(map);
      }
      if (!this.queue.isEmpty()) {
        (new Object[1])[0] = Integer.valueOf(this.queue.size());
        this.mainHandler.postDelayed(this.drainTask, this.delayMillis);
      }
    }
  }

  public static final class Sink<T> {
    public final AnalyticsTrackerProxy tracker;

    public Sink(AnalyticsTrackerProxy tracker) {
      this.tracker = tracker;
    }
  }
}
