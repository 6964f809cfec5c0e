package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * The result of one doc list load: the cursors and data sources it made, each under its key. It is
 * done when every cursor in it is done, tells its listeners through those cursors, and closes them
 * all together.
 */
public final class CompositeListener implements ListenableEntryCursor {

  /** Names one value of a load result and the class it is read back as. */
  public static final class ListenerKey<T> {
    public final Class<T> type;

    public ListenerKey(Class<T> type) {
      if (type == null) {
        throw new NullPointerException();
      }
      this.type = type;
    }

    @Override
    public String toString() {
      return "ListenerKey[" + type.getSimpleName() + "]";
    }
  }

  public final ImmutableMap<ListenerKey<?>, Object> listeners;

  public CompositeListener(ImmutableMap<ListenerKey<?>, Object> listeners) {
    if (listeners == null) {
      throw new NullPointerException();
    }
    this.listeners = listeners;
  }

  public static <T> CompositeListener of(ListenerKey<T> key, T value) {
    return new CompositeListener(ImmutableMap.<ListenerKey<?>, Object>of(key, value));
  }

  @Override
  public boolean isDone() {
    for (Object value : listeners.values()) {
      if (value instanceof ListenableEntryCursor && !((ListenableEntryCursor) value).isDone()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void addListener(ListenableEntryCursor.DoneListener listener) {
    for (Object value : listeners.values()) {
      if (value instanceof ListenableEntryCursor) {
        ((ListenableEntryCursor) value).addListener(listener);
      }
    }
  }

  @Override
  public void removeListener(ListenableEntryCursor.DoneListener listener) {
    for (Object value : listeners.values()) {
      if (value instanceof ListenableEntryCursor) {
        ((ListenableEntryCursor) value).removeListener(listener);
      }
    }
  }

  /** Closes every cursor in the result. */
  public void close() {
    for (Object value : listeners.values()) {
      if (value instanceof FullEntryCursor) {
        ((FullEntryCursor) value).close();
      } else if (value instanceof Closeable) {
        try {
          ((Closeable) value).close();
        } catch (IOException e) {
          // A cursor that fails to close is left; the others are still closed.
        }
      }
    }
  }
}
