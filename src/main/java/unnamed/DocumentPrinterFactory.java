package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Dagger factory; get() builds a new DocumentPrinter each time and pulls every dependency fresh.
 */
public final class DocumentPrinterFactory implements Factory<DocumentPrinter> {
  private Provider2<Context> contextProvider;
  private Provider2<FeatureChecker> featureCheckerProvider;
  private Provider2<IntentFactory> intentFactoryProvider;
  private Provider2<Connectivity> connectivityProvider;
  private Provider2<ExportLinkProvider> mimeTypeResolverProvider;
  private Provider2<DocumentPreviewChecker> offlineEligibilityProvider;
  private Provider2<Optional<ConversionLauncher>> offlineStoreProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private DocumentPrinterFactory(
      Provider2<Context> contextProvider,
      Provider2<FeatureChecker> featureCheckerProvider,
      Provider2<IntentFactory> intentFactoryProvider,
      Provider2<Connectivity> connectivityProvider,
      Provider2<ExportLinkProvider> mimeTypeResolverProvider,
      Provider2<DocumentPreviewChecker> offlineEligibilityProvider,
      Provider2<Optional<ConversionLauncher>> offlineStoreProvider) {
    this.contextProvider = contextProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.mimeTypeResolverProvider = mimeTypeResolverProvider;
    this.offlineEligibilityProvider = offlineEligibilityProvider;
    this.offlineStoreProvider = offlineStoreProvider;
  }

  @Override
  public DocumentPrinter get() {
    // The arguments go in the constructor's order; the Optional is unwrapped inside
    // DocumentPrinter.
    return new DocumentPrinter(
        contextProvider.get(),
        featureCheckerProvider.get(),
        intentFactoryProvider.get(),
        connectivityProvider.get(),
        mimeTypeResolverProvider.get(),
        offlineEligibilityProvider.get(),
        offlineStoreProvider.get());
  }

  /**
   * Static entry point that wraps the providers without calling any of them; nothing resolves
   * until get().
   */
  public static Factory<DocumentPrinter> create(
      Provider2<Context> contextProvider,
      Provider2<FeatureChecker> featureCheckerProvider,
      Provider2<IntentFactory> intentFactoryProvider,
      Provider2<Connectivity> connectivityProvider,
      Provider2<ExportLinkProvider> mimeTypeResolverProvider,
      Provider2<DocumentPreviewChecker> offlineEligibilityProvider,
      Provider2<Optional<ConversionLauncher>> offlineStoreProvider) {
    return new DocumentPrinterFactory(
        contextProvider,
        featureCheckerProvider,
        intentFactoryProvider,
        connectivityProvider,
        mimeTypeResolverProvider,
        offlineEligibilityProvider,
        offlineStoreProvider);
  }

}
