package unnamed;

import android.database.ContentObserver;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

/**
 * Holds the observer of the accounts content and the controller that passes account changes on
 * to the screen's account listeners. The observer is registered only while the screen is resumed
 * (see {@link AccountsObserverController}).
 */
public final class AccountsObserverHolder {

  /** The registered observer, or null while none is registered. */
  public ContentObserver contentObserver;

  public final Controller controller = new Controller();

  @Inject
  public AccountsObserverHolder() {
  }

  /**
   * Runs the listeners when the accounts change. restart() runs them once more, since changes made
   * while no observer was registered were missed; after shutdown() nothing runs.
   */
  public static final class Controller {
    private final CopyOnWriteArraySet<Runnable> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean shutDown;

    public void addListener(Runnable listener) {
      if (listener == null) {
        throw new NullPointerException();
      }
      listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
      listeners.remove(listener);
    }

    /** Tells the listeners that the accounts changed. */
    public void onAccountsChanged() {
      if (shutDown) {
        return;
      }
      for (Runnable listener : listeners) {
        listener.run();
      }
    }

    public void restart() {
      shutDown = false;
      onAccountsChanged();
    }

    public void shutdown() {
      shutDown = true;
      listeners.clear();
    }
  }
}
