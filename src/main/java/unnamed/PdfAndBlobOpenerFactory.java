/*
 * Produces an OpenerRegistry from a PDF export opener provider and a blob file export opener
 * provider, then applies members injection to the registry before returning it.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.BlobFileExportDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.PdfExportDocumentOpener;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates a members-injected {@link OpenerRegistry} from a PdfExportDocumentOpener
 * provider and a BlobFileExportDocumentOpener provider.
 */
public final class PdfAndBlobOpenerFactory implements Factory {
    private MembersInjector<OpenerRegistry> membersInjector;
    private Provider<PdfExportDocumentOpener> pdfOpenerProvider;
    private Provider<BlobFileExportDocumentOpener> blobOpenerProvider;

    public PdfAndBlobOpenerFactory(
            MembersInjector<OpenerRegistry> membersInjector,
            Provider<PdfExportDocumentOpener> pdfOpenerProvider,
            Provider<BlobFileExportDocumentOpener> blobOpenerProvider) {
        this.membersInjector = membersInjector;
        this.pdfOpenerProvider = pdfOpenerProvider;
        this.blobOpenerProvider = blobOpenerProvider;
    }

    @Override
    public final OpenerRegistry get() {
        // The two-provider OpenerRegistry constructor is used here; the providers are handed over
        // unresolved, so this method creates no opener itself.
        OpenerRegistry registry = new OpenerRegistry(pdfOpenerProvider, blobOpenerProvider);
        membersInjector.injectMembers(registry);
        return registry;
    }
}
