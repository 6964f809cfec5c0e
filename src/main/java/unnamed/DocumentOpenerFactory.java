package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

/**
 * Class of factory which can provide an instance of class
 * DocumentOpener2. 
 *
 */
public final class DocumentOpenerFactory implements Factory {

  private Provider2<Context> contextProvider;
  private Provider2<PackageInstallChecker> accountManagerProvider;
  private Provider2<DefaultEntryActionPolicy> entryStoreProvider;
  private Provider2<DocumentUriResolver> uriResolverProvider;
  private Provider2<Optional<FeatureFlags>> featureProvider;
  private Provider2<Tracker> trackerProvider;
  private Provider2<FeatureChecker> settingsProvider;

  public DocumentOpenerFactory(Provider2<Context> contextProvider0,
      Provider2<PackageInstallChecker> accountManagerProvider0,
      Provider2<DefaultEntryActionPolicy> entryStoreProvider0,
      Provider2<DocumentUriResolver> uriResolverProvider0,
      Provider2<Optional<FeatureFlags>> featureProvider0, Provider2<Tracker> trackerProvider0,
      Provider2<FeatureChecker> settingsProvider0) {
    this.contextProvider = contextProvider0;
    this.accountManagerProvider = accountManagerProvider0;
    this.entryStoreProvider = entryStoreProvider0;
    this.uriResolverProvider = uriResolverProvider0;
    this.featureProvider = featureProvider0;
    this.trackerProvider = trackerProvider0;
    this.settingsProvider = settingsProvider0;
  }

  @Override
  public final Object get() {
    Provider2<Context> provider = contextProvider;
    Context context = provider.get();
    Provider2<PackageInstallChecker> provider0 = accountManagerProvider;
    PackageInstallChecker accountManager = provider0.get();
    Provider2<DefaultEntryActionPolicy> provider1 = entryStoreProvider;
    DefaultEntryActionPolicy entryStore = provider1.get();
    Provider2<DocumentUriResolver> provider2 = uriResolverProvider;
    DocumentUriResolver uriResolver = provider2.get();
    Provider2<Optional<FeatureFlags>> provider3 = featureProvider;
    Optional<FeatureFlags> featureFlagsProvider = provider3.get();
    Provider2<Tracker> provider4 = trackerProvider;
    Tracker tracker = provider4.get();
    Provider2<FeatureChecker> provider5 = settingsProvider;
    FeatureChecker checker = provider5.get();
    // Arguments must follow the constructor order; the feature provider's Optional is passed
    // through unchanged and the opener reduces it to a presence check.
    DocumentOpener2 documentOpener0 = new DocumentOpener2(context, accountManager, entryStore,
        uriResolver, featureFlagsProvider, tracker, checker);

    return documentOpener0;
  }

  /**
   * Static entry point returning this factory typed for DocumentOpener2; it only wraps the seven
   * providers, and they are not read until get is called.
   */
  public static Factory<DocumentOpener2> create(Provider2<Context> arg0,
      Provider2<PackageInstallChecker> arg1, Provider2<DefaultEntryActionPolicy> arg2,
      Provider2<DocumentUriResolver> arg3, Provider2<Optional<FeatureFlags>> arg4,
      Provider2<Tracker> arg5, Provider2<FeatureChecker> arg6) {
    DocumentOpenerFactory openerFactory = new DocumentOpenerFactory(arg0, arg1, arg2, arg3, arg4,
        arg5, arg6);
    return openerFactory;
  }

}
