/*
 * Fills the fields of an OpenUrlActivity from fourteen providers supplied at construction.
 * injectMembers casts its argument, rejects null, then assigns each field. Ten fields get a value
 * fetched from their provider right away. Four fields (connectivity, errorNotifier, offlineChecker
 * and accountManager) instead get a DoubleCheck lazy wrapper, which calls its provider on the
 * first get and returns that same value afterwards. Each field's declared type must match the
 * provider paired with it here, so reordering providers means keeping these pairings intact.
 */
package unnamed;

import com.google.android.apps.docs.drive.openurl.OpenUrlActivity;
import com.google.android.apps.docs.openurl.OpenEntryLookupHelper;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class OpenUrlActivityMembersInjector implements MembersInjector {
  private Provider<AccountIntentParser> entryLoader;
  private Provider<Connectivity> connectivityProvider;
  private Provider<EntryHelper> messageSenderProvider;
  private Provider<PickerBinding> trackerProvider;
  private Provider<HttpIssuer> httpIssuerProvider;
  private Provider<OpenEntryLookupHelper> entryLookupHelperProvider;
  private Provider<BrowserIntentFactory> browserIntentFactoryProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<UrlIntentResolver> urlIntentResolverProvider;
  private Provider<UrlParser> urlParserProvider;
  private Provider<FragmentTransactionSafeWatcher> documentEntryRepositoryProvider;
  private Provider<TrashOptionManager> modelFlagsProvider;
  private Provider<AsyncTaskRunner> taskRunnerProvider;
  private Provider<AppIndexingOperations> appIndexingProvider;

  public OpenUrlActivityMembersInjector(Provider<AccountIntentParser> entryLoader, Provider<Connectivity> connectivityProvider, Provider<EntryHelper> messageSenderProvider, Provider<PickerBinding> trackerProvider, Provider<HttpIssuer> httpIssuerProvider, Provider<OpenEntryLookupHelper> entryLookupHelperProvider, Provider<BrowserIntentFactory> browserIntentFactoryProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<UrlIntentResolver> urlIntentResolverProvider, Provider<UrlParser> urlParserProvider, Provider<FragmentTransactionSafeWatcher> documentEntryRepositoryProvider, Provider<TrashOptionManager> modelFlagsProvider, Provider<AsyncTaskRunner> taskRunnerProvider, Provider<AppIndexingOperations> appIndexingProvider) {
    this.entryLoader = entryLoader;
    this.connectivityProvider = connectivityProvider;
    this.messageSenderProvider = messageSenderProvider;
    this.trackerProvider = trackerProvider;
    this.httpIssuerProvider = httpIssuerProvider;
    this.entryLookupHelperProvider = entryLookupHelperProvider;
    this.browserIntentFactoryProvider = browserIntentFactoryProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.urlIntentResolverProvider = urlIntentResolverProvider;
    this.urlParserProvider = urlParserProvider;
    this.documentEntryRepositoryProvider = documentEntryRepositoryProvider;
    this.modelFlagsProvider = modelFlagsProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.appIndexingProvider = appIndexingProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // The cast comes before the null check, so a null argument reaches the explicit
    // NullPointerException, while an object of another type fails with ClassCastException.
    OpenUrlActivity openUrlActivity = (OpenUrlActivity) o;
    if (openUrlActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Eager fields call their provider once per injection, in the order written, even if the
    // activity never reads the value.
    openUrlActivity.resourceResolver = this.entryLoader.get();
    // Lazy fields are read through get(), as OpenUrlEntryCallback does with errorNotifier and
    // accountManager. Their provider is not called until that first read.
    openUrlActivity.connectivity = DoubleCheck.<Connectivity>lazy(this.connectivityProvider);
    openUrlActivity.errorNotifier = DoubleCheck.<EntryHelper>lazy(this.messageSenderProvider);
    openUrlActivity.analyticsHelper = this.trackerProvider.get();
    openUrlActivity.offlineChecker = DoubleCheck.<HttpIssuer>lazy(this.httpIssuerProvider);
    openUrlActivity.entryLookupHelper = this.entryLookupHelperProvider.get();
    openUrlActivity.browserIntentFactory = this.browserIntentFactoryProvider.get();
    openUrlActivity.eventLogger = this.activityTrackerProvider.get();
    openUrlActivity.urlTypeActivityResolver = this.urlIntentResolverProvider.get();
    openUrlActivity.urlTypeResolver = this.urlParserProvider.get();
    openUrlActivity.featureConfig = this.documentEntryRepositoryProvider.get();
    openUrlActivity.sessionHelper = this.modelFlagsProvider.get();
    openUrlActivity.dialogManager = this.taskRunnerProvider.get();
    openUrlActivity.accountManager = DoubleCheck.<AppIndexingOperations>lazy(this.appIndexingProvider);
  }
}
