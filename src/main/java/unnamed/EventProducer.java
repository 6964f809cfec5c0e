package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One producer method of one registered object, as a {@link BusCore} holds it: gives the current
 * value of its return type to each handler registered for that type.
 */
public final class EventProducer {
  public final Object target;
  public final Method method;
  private final int hashCode;

  /** Cleared on unregister, so deliveries already under way stop. */
  public boolean valid = true;

  public EventProducer(Object target, Method method) {
    if (target == null) {
      throw new NullPointerException("EventProducer target cannot be null.");
    }
    if (method == null) {
      throw new NullPointerException("EventProducer method cannot be null.");
    }
    this.target = target;
    this.method = method;
    method.setAccessible(true);
    this.hashCode = (31 + method.hashCode()) * 31 + System.identityHashCode(target);
  }

  /** Calls the producer method and returns its value (null when it has none now). */
  public Object produceEvent() throws InvocationTargetException {
    if (!valid) {
      throw new IllegalStateException(toString() + " has been invalidated and can no longer produce events.");
    }
    try {
      return method.invoke(target);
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
    return "[EventProducer " + method + "]";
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
    EventProducer other = (EventProducer) obj;
    return method.equals(other.method) && target == other.target;
  }
}
