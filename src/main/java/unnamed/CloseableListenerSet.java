package unnamed;

import java.io.Closeable;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners that are told once when the watched content is done (changed). Closing drops the
 * listeners, and nothing is told after that.
 */
public class CloseableListenerSet implements Closeable {

  public final Set<ListenableEntryCursor.DoneListener> listeners = new CopyOnWriteArraySet<>();
  private volatile boolean done;
  private volatile boolean closed;

  public boolean isDone() {
    return done;
  }

  public void onDone() {
    if (closed) {
      return;
    }
    done = true;
    for (ListenableEntryCursor.DoneListener listener : listeners) {
      listener.onDone();
    }
  }

  @Override
  public void close() {
    closed = true;
    listeners.clear();
  }
}
