/*
 * Keeps sets of observers for notification. MultiObservers stores each registered observer once in
 * a set guarded by the set's own lock. Its iterators walk a list copy that is rebuilt lazily after
 * any change. register and unregister throw on null, duplicate or missing entries. notifyObservers
 * walks the copy calling onReady, and finalize logs a severe message if observers remain.
 * SingleObserver is a MultiObservers over Object built through of().
 */
package unnamed;

import com.google.android.apps.docs.preview.DocumentPreviewActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper utilities to build {@code MultiObservers}s and {@code SingleObserver}s.
 * <p>
 * This class is not instantiable.
 */
public class Observables {
  public static final Logger logger = Logger.getLogger(Observables.class.getName());

  private Observables() {}

  /**
   * Returns a new {@link SingleObserver}; the given delegate is not retained.
   */
  public static <V> SingleObserver<V> of(V delegate) {
    return new SingleObserver<V>(delegate);
  }

  /**
   * The constructor only runs the base constructor, so the instance starts with no observers.
   */
  public static final class SingleObserver<V> extends MultiObservers<Object>
      implements ObserverRegistry<Object> {
    protected SingleObserver(V delegate) {
      super();
    }
  }

  /**
   * Manages a collection of observers.
   */
  public static class MultiObservers<O> implements Iterable<O>, ObserverRegistry<O> {

    /**
     * Every access to observers and snapshot holds the observers set's monitor, except in
     * finalize.
     */
    private Set<O> observers = new HashSet<>();
    // Copy of the observers used for iteration; cleared on every change.
    private ArrayList<O> snapshot = null;

    public MultiObservers() {}

    /**
     * The byte and char overloads only run the no-argument constructor and ignore their argument.
     */
    @ConstructorMarker
    public MultiObservers(byte unused) {
      this();
    }

    public MultiObservers(char unused) {
      this();
    }

    @Override
    public final Object register(O obs) {
      if (obs == null) {
        throw new NullPointerException();
      }

      synchronized (observers) {
        // HashSet.add returns false for an equal observer already present, so a second
        // registration throws IllegalStateException and leaves the set unchanged.
        if (!observers.add(obs)) {
          throw new IllegalStateException(
              Preconditions.format("Observer %s previously registered.", new Object[] {obs}));
        }
        // Dropping the copy makes the next iterator call rebuild it, while iterators already
        // handed out keep walking the old list.
        snapshot = null;
      }
      return obs;
    }

    /**
     * Notifies all the registered observers.
     */
    public final void notifyObservers() {
      // Walks the copy, so onReady may register or unregister observers without a
      // ConcurrentModificationException; such changes take effect from the next notification.
      // Every observer must be a refresh listener, or the cast throws ClassCastException.
      for (O s : this) {
        ((DocumentPreviewActivity.OnRefreshListener) s).onReady();
      }
    }

    @Override
    public final void unregister(Object obs) {
      synchronized (observers) {
        // Removing an observer that is not present, including null, throws
        // IllegalArgumentException.
        if (!observers.remove(obs)) {
          throw new IllegalArgumentException(
              Preconditions.format("Trying to remove inexistant Observer %s.", new Object[] {obs}));
        }
        snapshot = null;
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // For example, with three observers still registered it logs "Leaking 3 observers, e.g. "
      // followed by the first one in the set's iteration order.
      if (!this.observers.isEmpty() && logger.isLoggable(Level.SEVERE)) {
        int size = observers.size();
        String example = String.valueOf(observers.iterator().next());
        logger.logp(
            Level.SEVERE,
            "com.google.apps.docsshared.xplat.observable.Observables$MultiObservers",
            "finalize",
            "Leaking " + size + " observers, e.g. " + example);
      }
      super.finalize();
    }

    @Override
    public Iterator<O> iterator() {
      synchronized (observers) {
        // The copy is built at most once between changes, so repeated notifications share one
        // list.
        if (snapshot == null) {
          snapshot = new ArrayList<>(observers);
        }
        return snapshot.iterator();
      }
    }
  }
}
