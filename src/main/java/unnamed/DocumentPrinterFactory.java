/*
 * Dagger factory that builds a new DocumentPrinter on each get(), taking each of its seven
 * dependencies from a provider at that moment. The constructor is private, so instances come only
 * from create(), which stores the providers unchanged. Nothing is cached: two get() calls yield
 * two separate printers.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class DocumentPrinterFactory implements Factory<DocumentPrinter> {
  private Provider<Context> contextProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider<Connectivity> connectivityProvider;
  private Provider<ExportLinkProvider> mimeTypeResolverProvider;
  private Provider<DocumentPreviewChecker> offlineEligibilityProvider;
  /**
   * The Optional is passed through as is; DocumentPrinter unwraps it and treats an absent launcher
   * as null.
   */
  private Provider<Optional<ConversionLauncher>> offlineStoreProvider;

  private DocumentPrinterFactory(
      Provider<Context> contextProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<ExportLinkProvider> mimeTypeResolverProvider,
      Provider<DocumentPreviewChecker> offlineEligibilityProvider,
      Provider<Optional<ConversionLauncher>> offlineStoreProvider) {
    this.contextProvider = contextProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.connectivityProvider = connectivityProvider;
    this.mimeTypeResolverProvider = mimeTypeResolverProvider;
    this.offlineEligibilityProvider = offlineEligibilityProvider;
    this.offlineStoreProvider = offlineStoreProvider;
  }

  /**
   * Arguments follow DocumentPrinter's constructor order; since all seven types differ, a swapped
   * pair fails to compile.
   */
  @Override
  public DocumentPrinter get() {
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
   * No null checks are made here, so a null provider only fails when get() calls it.
   */
  public static Factory<DocumentPrinter> create(
      Provider<Context> contextProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<ExportLinkProvider> mimeTypeResolverProvider,
      Provider<DocumentPreviewChecker> offlineEligibilityProvider,
      Provider<Optional<ConversionLauncher>> offlineStoreProvider) {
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
