package unnamed;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the state used to schedule dispatches of network logging events.
 *
 * <p>
 * This class manages when events get dispatched, but doesn't track requests itself.
 */
public final class NetworkEventLogger {

 // period of the network logger
 public static final Flags.FlagReader<Duration> loggerPeriodFlag = Flags.durationFlag(
     "networkLoggerPeriod", (long) 30, TimeUnit.SECONDS)
     .asReader();

 // flag reader for retrieving configuration parameters
 public final FlagStore config;

 // queue to enqueue results and handle dispatch ordering
 public final EventDispatchQueue queue;

 public final Clock clock;

 // set to true if the dispatch task is scheduled for execution
 public final AtomicBoolean scheduled = new AtomicBoolean(false);

 /**
  * Runs the dispatch step; the logger and this task share the scheduled flag that says whether a
  * dispatch is pending.
  */
 public final Runnable dispatchTask = new DispatchRunnable(this);

 public final EventDispatchQueue.Dispatcher queueListener = new EventDispatchQueue.Dispatcher(this);

 /**
  * Config and clock must not be null and fail here at construction; the queue is not checked.
  */
 NetworkEventLogger(EventDispatchQueue queue, FlagStore config, Clock clock) {
   if (config == null) {
     throw new NullPointerException();
   }
   this.config = config;
   this.queue = queue;
   if (clock == null) {
     throw new NullPointerException();
   }
   this.clock = clock;
 }
}
