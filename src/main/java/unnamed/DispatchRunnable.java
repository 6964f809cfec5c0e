package unnamed;

import com.google.android.apps.docs.analytics.network.EventDispatchQueue;

/**
 * A task that enqueues a dispatch request on the dispatch queue.
 */
final class DispatchRunnable implements Runnable {

 private NetworkEventLogger logger;
 
 DispatchRunnable(NetworkEventLogger logger) {
   this.logger = logger;
 }

 /**
  * Enqueues a DISPATCH item stamped with the logger's clock; it carries no event, so the payload
  * is null.
  */
 @Override
 public void run() {
   // Cleared before enqueuing, so a dispatch request made while this runs can schedule a fresh run
   // instead of being dropped.
   logger.scheduled.set(false);
   EventDispatchQueue queue = logger.queue;
   long timestamp = logger.clock.read();
   queue.enqueue(new EventDispatchQueue.QueueItem(
       EventDispatchQueue.QueueItem.Type.DISPATCH, timestamp, null));
 }
}
