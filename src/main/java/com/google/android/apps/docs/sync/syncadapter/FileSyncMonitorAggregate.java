package com.google.android.apps.docs.sync.syncadapter;

import unnamed.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.CanceledEvent;
import unnamed.CompletedEvent;
import unnamed.ErrorEvent;
import unnamed.ProgressEvent;
import unnamed.StartedEvent;
import unnamed.ContentSyncListener;

/**
 * A sync callback that buffers the events it receives and forwards them to
 * the monitors registered with it.
 */
public final class FileSyncMonitorAggregate
    implements ContentSyncListener {

  private List<Event> events;
  public final AtomicLong eventSequence;
  private PriorityQueue<PendingMonitor> monitorQueue;

  public FileSyncMonitorAggregate() {
    events = new ArrayList<Event>();
    eventSequence = new AtomicLong();
    monitorQueue = new PriorityQueue<PendingMonitor>();
  }

  /**
   * Returns null when the list is empty; otherwise an out-of-range position throws.
   */
  private Event getEventAt(int position) {
    synchronized (this) {
      return events.isEmpty() ? null : events.get(position);
    }
  }

  /**
   * Add an {@link Event} to the monitor. If the last event has the same
   * category, it is replaced by the new one.
   *
   * @param event to append
   */
  private void appendEvent(Event event) {
    synchronized (this) {
      int eventCount = events.size();
      // Only consecutive events of one category collapse, so the buffer keeps one latest event per
      // run; a burst of progress events keeps just the last.
      if (eventCount > 0 && events.get(eventCount - 1).category.equals(event.category)) {
        events.remove(eventCount - 1);
      }
      events.add(event);
    }
  }

  static final class PendingMonitor implements Comparable<PendingMonitor> {

    public PendingMonitor(ContentSyncListener monitor, long deadline) {
      this.monitor = monitor;
      this.deadline = deadline;
    }

    public final ContentSyncListener monitor;
    public final long deadline;

    @Override
    public int compareTo(PendingMonitor another) {
      // Narrowing the difference to int can flip the sign when deadlines differ by more than the
      // int range, which breaks the queue order.
      return (int) (this.deadline - another.deadline);
    }
  }

  /**
   * An event that can be dispatched to monitors.
   */
  public static abstract class Event {

    public enum Category {
      STARTED,
      PROGRESS,
      WAITING,
      ERROR,
      COMPLETED,
      CANCELED;
    }

    public Event(long id, Category category) {
      this.id = id;
      this.category = category;
    }

    /** The event ID, used to determine monotonicity of events. */
    public final long id;

    /** The category of the event. */
    public final Category category;

    /**
     * Simple dispatcher method used to feed monitors.
     *
     * @param monitor A SyncCallback to directly notify.
     */
    public abstract void dispatchTo(ContentSyncListener monitor);
  }

  /**
   * Dispatches the buffered events to every monitor whose deadline has passed.
   */
  public final void dispatchToExpiredMonitors(long currEventId) {
    PendingMonitor pendingMonitor = pollExpiredMonitor(currEventId);
    while (pendingMonitor != null) {
      // Loop through the buffer of updates and send any items.
      for (int i = 0; i < events.size(); i++) {
        Event cachedEvent = getEventAt(i);
        // Sends only events newer than the monitor's last deadline and no newer than the current
        // id, so each monitor gets each event at most once.
        if (cachedEvent.id > pendingMonitor.deadline
            && cachedEvent.id <= currEventId) {
          cachedEvent.dispatchTo(pendingMonitor.monitor);
        }
      }
      pendingMonitor = pollExpiredMonitor(currEventId);
    }
  }

  /**
   * Take the monitor queue and read the next expired monitor, re-queueing it
   * with the current event ID as its new deadline.
   *
   * @param currentEventId the current event ID
   * @return a PendingMonitor, or null if none available.
   */
  private PendingMonitor pollExpiredMonitor(long currentEventId) {
    PendingMonitor pendingMonitor = null;
    synchronized (this) {
      // A monitor is due only when its deadline is strictly below the current id; re-queueing it
      // at the current id stops this loop returning it again for the same event.
      if (!monitorQueue.isEmpty()
          && monitorQueue.peek().deadline < currentEventId) {
        pendingMonitor = monitorQueue.poll();
        addMonitor(pendingMonitor.monitor, currentEventId);
      }
    }
    return pendingMonitor;
  }

  /**
   * Utility method used to broadcast updates to clients.
   */
  @Override
  public final void onSyncStart() {
    final Event event = new StartedEvent(eventSequence.incrementAndGet(),
      Event.Category.STARTED);
    appendEvent(event);
    dispatchToExpiredMonitors(event.id);
  }

  /**
   * Utility method used to broadcast updates to clients.
   *
   * @param transferredBytes the number of bytes that have currently been
   *  transferred.
   * @param totalBytes the total number of bytes expected.
   */
  @Override
  public final void onProgress(long transferredBytes, long totalBytes) {
    final Event event = new ProgressEvent(eventSequence.incrementAndGet(),
        Event.Category.PROGRESS,
        transferredBytes,
        totalBytes);
    appendEvent(event);
    dispatchToExpiredMonitors(event.id);
  }

  /**
   * Utility method used to broadcast updates to clients.
   *
   * @param error the error to dispatch.
   */
  @Override
  public final void onError(ContentSyncDetailStatus error, Throwable cause) {
    final Event event = new ErrorEvent(eventSequence.incrementAndGet(),
        Event.Category.ERROR,
        error,
        cause);
    appendEvent(event);
    dispatchToExpiredMonitors(event.id);
  }

  /**
   * Removes the given monitor from the queue of monitors.
   *
   * @param monitor the monitor to remove
   */
  public final void removeMonitor(ContentSyncListener monitor) {
    synchronized (this) {
      PendingMonitor doomed = null;

      for (PendingMonitor candidate : monitorQueue) {
        if (candidate.monitor == monitor) {
          doomed = candidate;
          break;
        }
      }
      // Throws if the monitor is not queued, so removing one twice fails; identity, not equals, is
      // compared.
      Preconditions.checkArgument(doomed != null,
          "Monitor not found: %s, queue: %s.", monitor, monitorQueue);
      boolean removed = monitorQueue.remove(doomed);
      Preconditions.checkState(removed,
          "Failed to remove monitor: %s, queue: %s", monitor, monitorQueue);
    }
  }

  /**
   * Adds the specified monitor to the {@link PriorityQueue} of monitors
   * waiting for their next update.
   *
   * @param monitor the monitor
   * @param deadline the deadline for that monitor
   */
  public final void addMonitor(ContentSyncListener monitor,
      long deadline) {
    synchronized (this) {
      monitorQueue.add(new PendingMonitor(monitor, deadline));
    }
  }

  /**
   * Utility method used to broadcast updates to clients.
   */
  @Override
  public final void onCancel() {
    final Event event = new CanceledEvent(eventSequence.incrementAndGet(),
        Event.Category.CANCELED);
    appendEvent(event);
    dispatchToExpiredMonitors(event.id);
  }

  /**
   * Utility method used to broadcast updates to clients.
   */
  @Override
  public final void onComplete() {
    final Event event = new CompletedEvent(eventSequence.incrementAndGet(),
        Event.Category.COMPLETED);
    appendEvent(event);
    dispatchToExpiredMonitors(event.id);
  }
}
