/*
 * Dagger factory that builds a new ExternalAppDocumentOpener from seven providers each time get is
 * called. create only stores the providers, and get resolves all seven in constructor-parameter
 * order before passing them straight to the opener's constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

/**
 * Class of factory which can provide an instance of class
 * ExternalAppDocumentOpener. 
 *
 */
public final class DocumentOpenerFactory implements Factory {

  /**
   * Providers are kept as given and queried afresh on every get, so each opener receives whatever
   * instance its provider returns at that moment.
   */
  private Provider<Context> contextProvider;
  private Provider<PackageInstallChecker> accountManagerProvider;
  private Provider<DefaultEntryActionPolicy> entryStoreProvider;
  private Provider<DocumentUriResolver> uriResolverProvider;
  private Provider<Optional<FeatureFlags>> featureProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<FeatureChecker> settingsProvider;

  public DocumentOpenerFactory(Provider<Context> contextProvider0,
      Provider<PackageInstallChecker> accountManagerProvider0,
      Provider<DefaultEntryActionPolicy> entryStoreProvider0,
      Provider<DocumentUriResolver> uriResolverProvider0,
      Provider<Optional<FeatureFlags>> featureProvider0, Provider<Tracker> trackerProvider0,
      Provider<FeatureChecker> settingsProvider0) {
    // Null providers are not rejected here; a missing one only fails when get dereferences it.
    this.contextProvider = contextProvider0;
    this.accountManagerProvider = accountManagerProvider0;
    this.entryStoreProvider = entryStoreProvider0;
    this.uriResolverProvider = uriResolverProvider0;
    this.featureProvider = featureProvider0;
    this.trackerProvider = trackerProvider0;
    this.settingsProvider = settingsProvider0;
  }

  /**
   * featureProvider yields an Optional whose presence alone the opener keeps as isEnabled; the
   * other six values are handed over unchanged.
   */
  @Override
  public final Object get() {
    Provider<Context> provider = contextProvider;
    Context context = provider.get();
    Provider<PackageInstallChecker> provider0 = accountManagerProvider;
    PackageInstallChecker accountManager = provider0.get();
    Provider<DefaultEntryActionPolicy> provider1 = entryStoreProvider;
    DefaultEntryActionPolicy entryStore = provider1.get();
    Provider<DocumentUriResolver> provider2 = uriResolverProvider;
    DocumentUriResolver uriResolver = provider2.get();
    Provider<Optional<FeatureFlags>> provider3 = featureProvider;
    Optional<FeatureFlags> featureFlagsProvider = provider3.get();
    Provider<Tracker> provider4 = trackerProvider;
    Tracker tracker = provider4.get();
    Provider<FeatureChecker> provider5 = settingsProvider;
    FeatureChecker checker = provider5.get();
    // No instance is cached, so two get calls return two distinct openers sharing whatever their
    // providers share.
    ExternalAppDocumentOpener documentOpener0 = new ExternalAppDocumentOpener(context, accountManager, entryStore,
        uriResolver, featureFlagsProvider, tracker, checker);

    return documentOpener0;
  }

  /**
   * Static entry point returning this factory typed for ExternalAppDocumentOpener; it only wraps the seven
   * providers, and they are not read until get is called.
   */
  public static Factory<ExternalAppDocumentOpener> create(Provider<Context> arg0,
      Provider<PackageInstallChecker> arg1, Provider<DefaultEntryActionPolicy> arg2,
      Provider<DocumentUriResolver> arg3, Provider<Optional<FeatureFlags>> arg4,
      Provider<Tracker> arg5, Provider<FeatureChecker> arg6) {
    DocumentOpenerFactory openerFactory = new DocumentOpenerFactory(arg0, arg1, arg2, arg3, arg4,
        arg5, arg6);
    return openerFactory;
  }

}
