package unnamed;

/**
 * Wraps an instance before it is handed out (such as the actions handler that
 * {@link ActionsHandlerProvider} serves); the wrapper stands in for the instance it is given.
 */
public interface InstanceWrapper<T> {
  T wrap(T instance);
}
