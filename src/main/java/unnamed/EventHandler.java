package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One subscriber method of one registered object, as a {@link BusCore} holds it: takes the events
 * of its parameter's type until it is unregistered.
 */
public final class EventHandler {
  public final Object target;
  public final Method method;
  private final int hashCode;

  /** Cleared on unregister, so deliveries already under way skip this handler. */
  public boolean valid = true;

  public EventHandler(Object target, Method method) {
    if (target == null) {
      throw new NullPointerException("EventHandler target cannot be null.");
    }
    if (method == null) {
      throw new NullPointerException("EventHandler method cannot be null.");
    }
    this.target = target;
    this.method = method;
    method.setAccessible(true);
    this.hashCode = (31 + method.hashCode()) * 31 + System.identityHashCode(target);
  }

  /** Calls the subscriber method with the event. */
  public void handleEvent(Object event) throws InvocationTargetException {
    if (!valid) {
      throw new IllegalStateException(toString() + " has been invalidated and can no longer handle events.");
    }
    try {
      method.invoke(target, event);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw e;
    }
  }

  @Override
  public String toString() {
    return "[EventHandler " + method + "]";
  }

  @Override
  public int hashCode() {
    return hashCode;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    EventHandler other = (EventHandler) obj;
    return method.equals(other.method) && target == other.target;
  }
}
