/*
 * Dagger members injector for CrossAppStateProvider.ProviderState that copies one value from each
 * of four providers into the state's fields, after rejecting a null target with a
 * NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateProvider;

import dagger.MembersInjector;

public final class CrossAppStateProviderMembersInjector implements MembersInjector {
  private Provider<UiAnalyticsTracker> eventLoggerProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<CrossAppChecker> contextHolderProvider;
  private Provider<CrossAppQueryExecutor> queryExecutorProvider;

  public CrossAppStateProviderMembersInjector(Provider<UiAnalyticsTracker> eventLoggerProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<CrossAppChecker> contextHolderProvider, Provider<CrossAppQueryExecutor> queryExecutorProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.contextHolderProvider = contextHolderProvider;
    this.queryExecutorProvider = queryExecutorProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    CrossAppStateProvider.ProviderState providerState = (CrossAppStateProvider.ProviderState) instance;
    if (providerState == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from the providers exactly as paired here: the feature-checker provider
    // feeds dataStore, the context-holder provider feeds authorizer and the query-executor
    // provider feeds syncer. Each provider is called on every injection, so whether instances are
    // shared depends on the providers themselves.
    providerState.eventLogger = eventLoggerProvider.get();
    providerState.dataStore = featureCheckerProvider.get();
    providerState.authorizer = contextHolderProvider.get();
    providerState.syncer = queryExecutorProvider.get();
  }
}
