/*
 * Ties account observation to the activity's lifecycle. On resume it registers a content observer
 * on the accounts URI, stores it in a shared holder, and adds its own listener to the account
 * cache; on pause it undoes both. The listener is built once, on the first resume, with a handler
 * for the calling thread. Later resumes that register a new observer also restart the holder's
 * controller, and destroy shuts that controller down.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;

import dagger.Lazy;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Registers the account observers while the activity is resumed.
 */
public final class AccountsObserverController implements LifecycleListener.DestroyListener,
    LifecycleListener.PauseListener, LifecycleListener.ResumeListener {

  /**
   * A duration flag that defaults to 15 seconds and uses seconds as its fallback unit; nothing in
   * this class reads it.
   */
  public static final Flags.ValueFlag<Duration> MIN_SECONDS_BETWEEN_LOGIN =
      Flags.durationBuilder("minSecondsBetweenLogin", 15L, TimeUnit.SECONDS)
          .withFallbackUnit(TimeUnit.SECONDS)
          .asValueFlag();
  public ActivityContext activity;
  public Lazy<FlagStore> accountSettings;
  public Clock taskRunner;
  private AccountCache.Listener observer;
  private boolean firstStart;
  private Lazy<AccountCache> networkNotifier;
  private Lazy<AccountsObserverHolder> accountsObserverHolder;
  /**
   * Starts true, is cleared only by onResume, and is set again by onPause.
   */
  public boolean paused;
  public Context context;

  @Inject
  public AccountsObserverController(Context activity, Lazy<AccountCache> networkNotifier,
      Lazy<AccountsObserverHolder> accountsObserverHolder,
      Lazy<FlagStore> accountSettings,
      Clock taskRunner) {
    super();
    // Lets onResume build the listener only once and skip the controller restart on the first
    // registration.
    this.firstStart = true;
    this.paused = true;
    // Any context that is not an ActivityContext fails here, at construction, rather than at first
    // use.
    if (!(activity instanceof ActivityContext)) {
      throw new IllegalArgumentException();
    }
    this.activity = (ActivityContext) activity;
    this.networkNotifier = networkNotifier;
    this.accountsObserverHolder = accountsObserverHolder;
    this.accountSettings = accountSettings;
    this.taskRunner = taskRunner;
    this.context = activity;
  }

  @Override
  public void onResume() {
    if (this.firstStart) {
      // Built only on the first resume, so the same listener instance is added to and removed from
      // the cache on every later cycle.
      this.observer = new AccountCache.Listener(this, new Handler());
    }
    AccountsObserverHolder holder = accountsObserverHolder.get();
    Context activity = this.context;
    boolean notFirst = !this.firstStart;

    // Registers only when the holder has no observer, so repeated resumes without a pause never
    // register twice.
    if (holder.contentObserver == null) {
      holder.contentObserver =
          new AccountsContentObserver(holder, MainThreadUtils.mainHandler);

      ContentObserver observer = holder.contentObserver;
      activity
          .getApplicationContext()
          .getContentResolver()
          .registerContentObserver(
              DocListProvider.ContentUri.ACCOUNTS.getUri(),
              true,
              observer);
      // On later resumes the observer was dropped by onPause, so the holder's controller is
      // restarted; on the first resume it is not.
      if (notFirst) {
        holder.controller.restart();
      }
    }
    firstStart = false;

    paused = false;
    AccountCache accountCache = networkNotifier.get();
    AccountCache.Listener listener = observer;
    accountCache.listeners.add(listener);

  }

  @Override
  public void onPause() {
    paused = true;
    AccountCache accountCache = networkNotifier.get();
    AccountCache.Listener listener = observer;
    accountCache.listeners.remove(listener);

    AccountsObserverHolder holder = accountsObserverHolder.get();
    Context activity = this.context;
    // Unregisters through the application context, the same one used to register, then nulls the
    // field so the next onResume registers a new observer.
    if (holder.contentObserver != null) {
      ContentObserver observer = holder.contentObserver;
      activity
          .getApplicationContext()
          .getContentResolver()
          .unregisterContentObserver(observer);
      holder.contentObserver = null;
    }

  }

  @Override
  public void onDestroy() {
    // The holder is lazy, so this get may create it only to shut its controller down.
    if (this.accountsObserverHolder != null) {
      this.accountsObserverHolder.get().controller.shutdown();
    }

  }

}
