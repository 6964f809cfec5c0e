/*
 * Builds a new ContentKindFinder on each get() call by taking one value from each of its three
 * providers, so every finder receives whatever those providers supply at that moment.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class ContentKindFinderFactory implements Factory {
  private Provider<ExportLinkProvider> exportLinkProvider;
  private Provider<DocumentPreviewChecker> documentPreviewCheckerProvider;
  private Provider<Connectivity> connectivityProvider;

  public ContentKindFinderFactory(Provider<ExportLinkProvider> exportLinkProvider,
      Provider<DocumentPreviewChecker> documentPreviewCheckerProvider, Provider<Connectivity> connectivityProvider) {
    this.exportLinkProvider = exportLinkProvider;
    this.documentPreviewCheckerProvider = documentPreviewCheckerProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public Object get() {

    // The providers are only read here and not in the constructor, so nothing is requested from
    // them until a finder is needed.
    return new ContentKindFinder(exportLinkProvider.get(), documentPreviewCheckerProvider.get(), connectivityProvider.get());
  }
}
