package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton that queues named events onto one background thread.
 */
public final class EventDispatcher
{
  public static final EventDispatcher instance = new EventDispatcher();
  public Factory factory;
  /**
   * A single thread runs submitted events one at a time, in the order they were submitted.
   */
  private Executor executor = Executors.newSingleThreadExecutor();
  
  public final void runEvent(String eventName)
  {
    // Holding the lock means the factory check and the submission act as one step against
    // concurrent callers.
    synchronized (this)
    {
      if (factory != null)
      {
        executor.execute(new EventRunnable(eventName));
      }
      else
      {
        // Message is built but not used
        String name = String.valueOf(eventName);
        if (name.length() != 0) {
          "No factory - should run event ".concat(name);
        } else {
          new String("No factory - should run event ");
        }
      }
    }
  }
  
  /**
   * Receives the events; set once the viewer has started, before that events are dropped.
   */
  public static final class Factory {
    public void onEvent(String eventName) {
      android.util.Log.d("EventDispatcher", "Event: " + eventName);
    }
  }

  /**
   * Hands one event to the factory on the dispatcher's thread.
   */
  final class EventRunnable implements Runnable {
    private final String eventName;

    EventRunnable(String eventName) {
      this.eventName = eventName;
    }

    @Override
    public void run() {
      Factory current;
      synchronized (EventDispatcher.this) {
        current = factory;
      }
      if (current != null) {
        current.onEvent(eventName);
      }
    }
  }
}
