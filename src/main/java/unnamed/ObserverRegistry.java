package unnamed;

/**
 * A container accepting observers.
 *
 * @param <U> the type of observer accepted by this registry.
 */
public interface ObserverRegistry<U> {

  /**
   * Returns a handle that must later be passed to unregister.
   */
  Object register(U obs);

  /**
   * Takes the handle returned by register.
   */
  void unregister(Object obj);
}
