/*
 * Supplies the HTML document opener as a DocumentOpenTaskFactory and refuses a null value.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentopener.HtmlDocumentOpener;

import dagger.internal.Factory;

public final class HtmlDocumentOpenerFactory implements Factory<DocumentOpenTaskFactory> {
    private final Provider<HtmlDocumentOpener> htmlDocumentOpenerProvider;

    public HtmlDocumentOpenerFactory(Provider<HtmlDocumentOpener> htmlDocumentOpenerProvider) {
        this.htmlDocumentOpenerProvider = htmlDocumentOpenerProvider;
    }

    @Override
    public DocumentOpenTaskFactory get() {
        HtmlDocumentOpener htmlDocumentOpener = htmlDocumentOpenerProvider.get();
        // The binding is declared non-null, so a missing opener fails here with a clear message.
        if (htmlDocumentOpener == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        // The cast makes the opener available to any consumer that asks for a
        // DocumentOpenTaskFactory.
        return (DocumentOpenTaskFactory) htmlDocumentOpener;
    }
}
