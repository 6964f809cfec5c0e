package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.documentopener.ContentCacheFileOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

/**
 * MembersInjector implementation for {@link DocumentOpenerFragment}.
 */
public final class DocumentOpenerMembersInjector implements MembersInjector<DocumentOpenerFragment> {
    private Provider2<Context> contextProvider;
    private Provider2<ThirdPartyDocumentOpener> thirdPartyOpenerProvider;
    private Provider2<DocumentOpenTaskFactory> documentOpenerIntentProvider;
    /**
     * Three providers share the OpenerRegistry type, so each must be bound to a distinct registry
     * or the fragment gets the same one three times.
     */
    private Provider2<OpenerRegistry> pdfOpenerProvider;
    private Provider2<OpenerRegistry> blobOpenerProvider;
    private Provider2<OpenerRegistry> exportOpenerProvider;
    private Provider2<ContentCacheFileOpener.PassThrough> contentCacheOpenerProvider;
    private Provider2<DocumentPreviewChecker> previewOpenerProvider;
    private Provider2<EntryHelper> fileOpenerProvider;
    private Provider2<DefaultEntryActionPolicy> navigationProvider;
    /**
     * The name does not match the FeatureChecker type; its value goes to the fragment's entry
     * field.
     */
    private Provider2<FeatureChecker> entryProvider;
    private Provider2<Connectivity> connectivityProvider;

    /**
     * Providers are only stored here; nothing is resolved until injectMembers runs, so
     * construction never triggers dependency creation.
     */
    public DocumentOpenerMembersInjector(
            Provider2<Context> contextProvider,
            Provider2<ThirdPartyDocumentOpener> thirdPartyOpenerProvider,
            Provider2<DocumentOpenTaskFactory> documentOpenerIntentProvider,
            Provider2<OpenerRegistry> pdfOpenerProvider,
            Provider2<OpenerRegistry> blobOpenerProvider,
            Provider2<OpenerRegistry> exportOpenerProvider,
            Provider2<ContentCacheFileOpener.PassThrough> contentCacheOpenerProvider,
            Provider2<DocumentPreviewChecker> previewOpenerProvider,
            Provider2<EntryHelper> fileOpenerProvider,
            Provider2<DefaultEntryActionPolicy> navigationProvider,
            Provider2<FeatureChecker> entryProvider,
            Provider2<Connectivity> connectivityProvider) {
        this.contextProvider = contextProvider;
        this.thirdPartyOpenerProvider = thirdPartyOpenerProvider;
        this.documentOpenerIntentProvider = documentOpenerIntentProvider;
        this.pdfOpenerProvider = pdfOpenerProvider;
        this.blobOpenerProvider = blobOpenerProvider;
        this.exportOpenerProvider = exportOpenerProvider;
        this.contentCacheOpenerProvider = contentCacheOpenerProvider;
        this.previewOpenerProvider = previewOpenerProvider;
        this.fileOpenerProvider = fileOpenerProvider;
        this.navigationProvider = navigationProvider;
        this.entryProvider = entryProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public final void injectMembers(DocumentOpenerFragment documentOpener) {
        // Fails fast on null so no provider is asked for a value that would be thrown away.
        if (documentOpener == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Fields are filled in declaration order, each from a fresh get() on its provider; a
        // provider that throws leaves the fragment partly injected.
        documentOpener.context = contextProvider.get();
        documentOpener.thirdPartyOpener = thirdPartyOpenerProvider.get();
        documentOpener.documentOpenerIntent = documentOpenerIntentProvider.get();
        documentOpener.pdfOpener = pdfOpenerProvider.get();
        documentOpener.blobOpener = blobOpenerProvider.get();
        documentOpener.exportOpener = exportOpenerProvider.get();
        documentOpener.contentCacheOpener = contentCacheOpenerProvider.get();
        documentOpener.previewOpener = previewOpenerProvider.get();
        documentOpener.fileOpener = fileOpenerProvider.get();
        documentOpener.navigation = navigationProvider.get();
        documentOpener.entry = entryProvider.get();
        documentOpener.connectivity = connectivityProvider.get();
    }
}
