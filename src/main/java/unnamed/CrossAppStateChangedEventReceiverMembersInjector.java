/*
 * Dagger members injector that fills the three dependency fields of a
 * CrossAppStateChangedEventReceiver from providers. injectMembers casts its argument, rejects null
 * with a NullPointerException, then takes one value from each provider on every call.
 */
package unnamed;

import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateChangedEventReceiver;

import dagger.MembersInjector;

public final class CrossAppStateChangedEventReceiverMembersInjector implements MembersInjector {
  private Provider<CrossAppStateSyncer> syncerProvider;
  private Provider<UiAnalyticsTracker> eventLoggerProvider;
  private Provider<CrossAppChecker> authorizerProvider;

  public CrossAppStateChangedEventReceiverMembersInjector(Provider<CrossAppStateSyncer> syncerProvider, Provider<UiAnalyticsTracker> eventLoggerProvider, Provider<CrossAppChecker> authorizerProvider) {
    this.syncerProvider = syncerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authorizerProvider = authorizerProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    CrossAppStateChangedEventReceiver crossAppStateChangedEventReceiver = (CrossAppStateChangedEventReceiver) instance;
    // The cast above lets null through, so this check is what turns a null argument into an error;
    // an object of another type has already failed with ClassCastException.
    if (crossAppStateChangedEventReceiver == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    crossAppStateChangedEventReceiver.syncer = syncerProvider.get();
    crossAppStateChangedEventReceiver.eventLogger = eventLoggerProvider.get();
    crossAppStateChangedEventReceiver.authorizer = authorizerProvider.get();
  }
}
