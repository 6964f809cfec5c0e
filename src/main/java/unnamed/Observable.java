package unnamed;

/**
 * A value that can be read and watched: each registered {@link Observer} is told of every change
 * with the old and the new value.
 */
public interface Observable<V> {

  /** Returns the current value. */
  V getValue();

  /**
   * Registers an observer of the value's changes; returns the handle to pass to
   * {@link #removeObserver}.
   */
  Object addObserver(Observer<V> observer);

  /** Unregisters an observer (or the handle that {@link #addObserver} returned). */
  void removeObserver(Object observer);

  /** Told of each change of an observed value. */
  interface Observer<V> {

    void onChanged(V oldValue, V newValue);
  }
}
