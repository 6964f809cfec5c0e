/*
 * Creates a new DatabaseLoader on each get call. Each of sixteen providers is queried once, and
 * the values are passed to the constructor in the order the providers were given. The members
 * injector then fills the loader's injected members. Because injection runs after construction,
 * the constructor cannot rely on those members. The factory caches nothing, so repeated calls give
 * separate loaders and fresh provider values unless a provider reuses one.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Set;

public final class ItemListPresenterFactory implements Factory<DatabaseLoader> {
  /**
   * Sets the loader's injectable members once it is built, so it has to run after the constructor
   * call in get.
   */
  private MembersInjector<DatabaseLoader> membersInjector;

  private Provider<Context> contextProvider;

  private Provider<ContentSyncFactory> contentSyncFactoryProvider;

  private Provider<DatabaseInstance> sqlDatabaseProvider;

  private Provider<FlagStore> settingsProvider;

  private Provider<Clock> clockProvider;

  private Provider<FeatureChecker> featureCheckerProvider;

  private Provider<CriterionFactory> criterionFactoryProvider;

  private Provider<BindingFactory> bindingFactoryProvider;

  private Provider<SyncNotifier> syncNotifierProvider;

  private Provider<GrouperFactory> grouperFactoryProvider;

  private Provider<AccountScoped> accountScopedProvider;

  private Provider<CoverageTracker.Listener> coverageListenerProvider;

  /**
   * Yields a whole set of callbacks, which is passed to the loader as a single constructor
   * argument.
   */
  private Provider<Set<EntryRepository.EntryMapCallback>> entryMapCallbacksProvider;

  private Provider<ConstrainedEventBus> eventBusProvider;

  private Provider<Tracker> trackerProvider;

  /**
   * Like the callback set, this whole set is handed over as one argument.
   */
  private Provider<Set<OperationListener>> operationListenersProvider;

  /**
   * Only stores the providers without calling them, so creating the factory builds none of the
   * loader's dependencies; they are fetched in get.
   */
  public ItemListPresenterFactory(
      MembersInjector<DatabaseLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<ContentSyncFactory> contentSyncFactoryProvider,
      Provider<DatabaseInstance> sqlDatabaseProvider,
      Provider<FlagStore> settingsProvider,
      Provider<Clock> clockProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<CriterionFactory> criterionFactoryProvider,
      Provider<BindingFactory> bindingFactoryProvider,
      Provider<SyncNotifier> syncNotifierProvider,
      Provider<GrouperFactory> grouperFactoryProvider,
      Provider<AccountScoped> accountScopedProvider,
      Provider<CoverageTracker.Listener> coverageListenerProvider,
      Provider<Set<EntryRepository.EntryMapCallback>> entryMapCallbacksProvider,
      Provider<ConstrainedEventBus> eventBusProvider,
      Provider<Tracker> trackerProvider,
      Provider<Set<OperationListener>> operationListenersProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.contentSyncFactoryProvider = contentSyncFactoryProvider;
    this.sqlDatabaseProvider = sqlDatabaseProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.criterionFactoryProvider = criterionFactoryProvider;
    this.bindingFactoryProvider = bindingFactoryProvider;
    this.syncNotifierProvider = syncNotifierProvider;
    this.grouperFactoryProvider = grouperFactoryProvider;
    this.accountScopedProvider = accountScopedProvider;
    this.coverageListenerProvider = coverageListenerProvider;
    this.entryMapCallbacksProvider = entryMapCallbacksProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackerProvider = trackerProvider;
    this.operationListenersProvider = operationListenersProvider;
  }

  @Override
  public DatabaseLoader get() {
    // The first nine dependencies are read into locals, and the remaining seven are fetched inline.
    Context context = contextProvider.get();
    ContentSyncFactory contentSyncFactory = contentSyncFactoryProvider.get();
    DatabaseInstance sqlDatabase = sqlDatabaseProvider.get();
    FlagStore settings = settingsProvider.get();
    Clock clock = clockProvider.get();
    FeatureChecker featureChecker = featureCheckerProvider.get();
    CriterionFactory criterionFactory = criterionFactoryProvider.get();
    BindingFactory bindingFactory = bindingFactoryProvider.get();
    SyncNotifier syncNotifier = syncNotifierProvider.get();
    // The nine locals are fetched first, then the inline provider calls run left to right as Java
    // evaluates arguments, so providers are always queried in constructor order.
    DatabaseLoader instance =
        new DatabaseLoader(
          context, contentSyncFactory, sqlDatabase, settings, clock, featureChecker, criterionFactory,
            bindingFactory, syncNotifier, grouperFactoryProvider.get(), accountScopedProvider.get(),
            coverageListenerProvider.get(),
            entryMapCallbacksProvider.get(), eventBusProvider.get(),
            trackerProvider.get(), operationListenersProvider.get());
    // Members injected here are not yet set while the DatabaseLoader constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
