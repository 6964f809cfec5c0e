package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Set;

/**
 * Builds a DatabaseLoader through its constructor, then runs member injection on it.
 */
public final class ItemListPresenterFactory implements Factory<DatabaseLoader> {
  private MembersInjector<DatabaseLoader> membersInjector;

  private Provider2<Context> contextProvider;

  private Provider2<ContentSyncFactory> contentSyncFactoryProvider;

  private Provider2<SqlDatabase> sqlDatabaseProvider;

  private Provider2<FlagStore> settingsProvider;

  private Provider2<Clock> clockProvider;

  private Provider2<FeatureChecker> featureCheckerProvider;

  private Provider2<CriterionFactory> criterionFactoryProvider;

  private Provider2<BindingFactory> bindingFactoryProvider;

  private Provider2<SyncNotifier> syncNotifierProvider;

  private Provider2<GrouperFactory> grouperFactoryProvider;

  private Provider2<AccountScoped> accountScopedProvider;

  private Provider2<CoverageTracker.Listener> coverageListenerProvider;

  private Provider2<Set<EntryRepository.EntryMapCallback>> entryMapCallbacksProvider;

  private Provider2<ConstrainedEventBus> eventBusProvider;

  private Provider2<Tracker> trackerProvider;

  private Provider2<Set<OperationListener>> operationListenersProvider;

  public ItemListPresenterFactory(
      MembersInjector<DatabaseLoader> membersInjector,
      Provider2<Context> contextProvider,
      Provider2<ContentSyncFactory> contentSyncFactoryProvider,
      Provider2<SqlDatabase> sqlDatabaseProvider,
      Provider2<FlagStore> settingsProvider,
      Provider2<Clock> clockProvider,
      Provider2<FeatureChecker> featureCheckerProvider,
      Provider2<CriterionFactory> criterionFactoryProvider,
      Provider2<BindingFactory> bindingFactoryProvider,
      Provider2<SyncNotifier> syncNotifierProvider,
      Provider2<GrouperFactory> grouperFactoryProvider,
      Provider2<AccountScoped> accountScopedProvider,
      Provider2<CoverageTracker.Listener> coverageListenerProvider,
      Provider2<Set<EntryRepository.EntryMapCallback>> entryMapCallbacksProvider,
      Provider2<ConstrainedEventBus> eventBusProvider,
      Provider2<Tracker> trackerProvider,
      Provider2<Set<OperationListener>> operationListenersProvider) {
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
    // The first nine dependencies are read into locals, and the remaining six are fetched inline.
    Context context = contextProvider.get();
    ContentSyncFactory contentSyncFactory = contentSyncFactoryProvider.get();
    SqlDatabase sqlDatabase = sqlDatabaseProvider.get();
    FlagStore settings = settingsProvider.get();
    Clock clock = clockProvider.get();
    FeatureChecker featureChecker = featureCheckerProvider.get();
    CriterionFactory criterionFactory = criterionFactoryProvider.get();
    BindingFactory bindingFactory = bindingFactoryProvider.get();
    SyncNotifier syncNotifier = syncNotifierProvider.get();
    DatabaseLoader instance =
        new DatabaseLoader(
          context, contentSyncFactory, sqlDatabase, settings, clock, featureChecker, criterionFactory,
            bindingFactory, grouperFactoryProvider.get(), accountScopedProvider.get(),
            coverageListenerProvider.get(),
            entryMapCallbacksProvider.get(), eventBusProvider.get(),
            trackerProvider.get(), operationListenersProvider.get());
    // Member injection runs after construction, so injected fields are not set yet while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
