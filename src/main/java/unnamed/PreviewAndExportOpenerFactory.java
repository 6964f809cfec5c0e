/*
 * Produces an OpenerRegistry from three providers: an intent opener, a GDoc-as-PDF preview opener
 * built over a PDF export opener, and a browser opener. get passes the providers unresolved to the
 * registry constructor, then applies members injection to the registry before returning it.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.PdfExportDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.PreviewGDocAsPdfDocumentOpener;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A OpenerRegistry composed of an IntentDocumentOpener, a 
 * PreviewGDocAsPdfDocumentOpener, and a BrowserDocumentOpener.
 */
public final class PreviewAndExportOpenerFactory implements Factory {
    private MembersInjector<OpenerRegistry> membersInjector;
    private Provider<IntentDocumentOpener> intentOpenerProvider;
    private Provider<PreviewGDocAsPdfDocumentOpener<ItemOpener, PdfExportDocumentOpener>> 
        previewOpenerProvider;
    private Provider<BrowserDocumentOpener> browserOpenerProvider;

    public PreviewAndExportOpenerFactory(
            MembersInjector<OpenerRegistry> membersInjector,
            Provider<IntentDocumentOpener> intentOpenerProvider,
            Provider<PreviewGDocAsPdfDocumentOpener<ItemOpener, PdfExportDocumentOpener>>
                previewOpenerProvider,
            Provider<BrowserDocumentOpener> browserOpenerProvider) {
        this.membersInjector = membersInjector; 
        this.intentOpenerProvider = intentOpenerProvider;
        this.previewOpenerProvider = previewOpenerProvider;
        this.browserOpenerProvider = browserOpenerProvider;
    }

    @Override
    public final OpenerRegistry get() {
        // The trailing byte argument makes this call resolve to the OpenerRegistry constructor
        // that takes three providers plus a byte, which is separate from the three-provider
        // constructor used elsewhere.
        OpenerRegistry registry =
                new OpenerRegistry(intentOpenerProvider, previewOpenerProvider, browserOpenerProvider, (byte) 0);
        membersInjector.injectMembers(registry);
        return registry;
    }
}
