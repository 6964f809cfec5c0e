/*
 * Supplies a BlobFileExportDocumentOpener on request. Each get() builds a new opener around the
 * third-party document opener that the stored provider returns at that moment.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.BlobFileExportDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;

import dagger.internal.Factory;

public final class BlobFileExportDocumentOpenerFactory implements Factory<BlobFileExportDocumentOpener> {
  private final Provider<ThirdPartyDocumentOpener> thirdPartyDocumentOpenerProvider;

  public BlobFileExportDocumentOpenerFactory(
      Provider<ThirdPartyDocumentOpener> thirdPartyDocumentOpenerProvider) {
    this.thirdPartyDocumentOpenerProvider = thirdPartyDocumentOpenerProvider;
  }

  @Override
  public BlobFileExportDocumentOpener get() {
    // The provider is queried on every call, so each opener receives whatever instance that
    // provider hands out.
    return new BlobFileExportDocumentOpener(thirdPartyDocumentOpenerProvider.get());
  }
}
