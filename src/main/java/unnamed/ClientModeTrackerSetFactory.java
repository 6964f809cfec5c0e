/*
 * Builds the tracker set for the injector, choosing by the current client mode. Modes ordered at
 * or after DAILY get both the logging and the queueing tracker, and earlier modes get an empty
 * set.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

/**
 * Provides the logging and queueing trackers from {@link ClientMode#DAILY} on, and no trackers
 * otherwise.
 */
public final class ClientModeTrackerSetFactory implements Factory<Set<Tracker>>{
  private Provider<LoggerTracker> loggerProvider;
  private Provider<QueueingTracker> queueProvider;
  private Provider<ClientMode> clientModeProvider;

  public ClientModeTrackerSetFactory(
      Provider<LoggerTracker> loggerProvider,
      Provider<QueueingTracker> queueProvider,
      Provider<ClientMode> clientModeProvider) {
    this.loggerProvider = loggerProvider;
    this.queueProvider = queueProvider;
    this.clientModeProvider = clientModeProvider;
  }

  @Override
  public Set<Tracker> get() {
    // Wrapping both providers in lazies means neither tracker is created unless the mode check
    // passes.
    Lazy<LoggerTracker> localAndroidTrackerProvider = DoubleCheck.lazy(loggerProvider);
    Lazy<QueueingTracker> queueingTrackerProvider = DoubleCheck.lazy(queueProvider);
    ClientMode clientMode = clientModeProvider.get();
    // compareTo >= 0 admits DAILY itself and every mode ordered after it.
    ImmutableSet activated =
        ClientMode.DAILY != null && clientMode.compareTo(ClientMode.DAILY) >= 0
            ? ImmutableSet.construct(2,
                (Tracker) localAndroidTrackerProvider.get(),
                (Tracker) queueingTrackerProvider.get())
            : EmptyImmutableSet.INSTANCE;
    // Keeps the provider contract that this binding never yields null.
    if (activated == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (Set<Tracker>) activated;
  }
}
