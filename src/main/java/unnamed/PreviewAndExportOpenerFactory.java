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
    private Provider2<IntentDocumentOpener> intentOpenerProvider;
    private Provider2<PreviewGDocAsPdfDocumentOpener<ItemOpener, PdfExportDocumentOpener>> 
        previewOpenerProvider;
    private Provider2<BrowserDocumentOpener> browserOpenerProvider;

    public PreviewAndExportOpenerFactory(
            MembersInjector<OpenerRegistry> membersInjector,
            Provider2<IntentDocumentOpener> intentOpenerProvider,
            Provider2<PreviewGDocAsPdfDocumentOpener<ItemOpener, PdfExportDocumentOpener>>
                previewOpenerProvider,
            Provider2<BrowserDocumentOpener> browserOpenerProvider) {
        this.membersInjector = membersInjector; 
        this.intentOpenerProvider = intentOpenerProvider;
        this.previewOpenerProvider = previewOpenerProvider;
        this.browserOpenerProvider = browserOpenerProvider;
    }

    @Override
    public final OpenerRegistry get() {
        OpenerRegistry registry =
                new OpenerRegistry(intentOpenerProvider, previewOpenerProvider, browserOpenerProvider, (byte) 0);
        // Members are injected after construction, as in the other registry factories.
        membersInjector.injectMembers(registry);
        return registry;
    }
}
