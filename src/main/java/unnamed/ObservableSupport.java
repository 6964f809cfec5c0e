package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observable values for the viewer's UI state.
 */
public final class ObservableSupport {

  private ObservableSupport() {}

  /**
   * A value that may be read and set; each change is reported to the registered observers with
   * the old and the new value.
   */
  public static class BooleanListenerSet<T> implements Observable<T>, Iterable<Observable.Observer<T>> {
    public T value;
    private final List<Observable.Observer<T>> observers = new ArrayList<>();

    public BooleanListenerSet(T initialValue) {
      this.value = initialValue;
    }

    public T get() {
      return value;
    }

    @Override
    public T getValue() {
      return value;
    }

    /** Sets the value and tells every observer of the change (also when it is equal). */
    public void set(T newValue) {
      T oldValue = value;
      value = newValue;
      // A copy, so that an observer may unregister itself while being told.
      for (Observable.Observer<T> observer : new ArrayList<>(observers)) {
        observer.onChanged(oldValue, newValue);
      }
    }

    @Override
    public Object addObserver(Observable.Observer<T> observer) {
      if (observer == null) {
        throw new NullPointerException();
      }
      observers.add(observer);
      return observer;
    }

    @Override
    public void removeObserver(Object observer) {
      observers.remove(observer);
    }

    @Override
    public Iterator<Observable.Observer<T>> iterator() {
      return new ArrayList<>(observers).iterator();
    }

    @Override
    public String toString() {
      return String.format("Observable(%s)", value);
    }
  }
}
