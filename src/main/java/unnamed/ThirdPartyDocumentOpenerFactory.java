/*
 * Supplies the third-party document opener implementation under the ThirdPartyDocumentOpener type
 * and refuses a null value.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.thirdpartyoption.ThirdPartyDocumentOpenerImpl;

import dagger.internal.Factory;

public final class ThirdPartyDocumentOpenerFactory implements Factory<ThirdPartyDocumentOpener> {
    private final Provider<ThirdPartyDocumentOpenerImpl> implProvider;

    public ThirdPartyDocumentOpenerFactory(Provider<ThirdPartyDocumentOpenerImpl> implProvider) {
        this.implProvider = implProvider;
    }

    @Override
    public ThirdPartyDocumentOpener get() {
        ThirdPartyDocumentOpenerImpl impl = implProvider.get();
        // The binding is declared non-null, so a missing implementation fails here. Consumers such
        // as BlobFileExportDocumentOpenerFactory never receive null from it.
        if (impl == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return (ThirdPartyDocumentOpener) impl;
    }
}
