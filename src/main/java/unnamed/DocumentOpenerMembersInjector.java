/*
 * Fills a DocumentOpenerFragment's dependencies by assigning its fields directly from twelve
 * providers. The constructor only stores the providers, and nothing is fetched until injectMembers
 * runs. Each injectMembers call makes one get call per provider, in a fixed order, and overwrites
 * any values the fragment already held.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.doclist.documentopener.ThirdPartyDocumentOpener;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

/**
 * MembersInjector implementation for {@link DocumentOpenerFragment}.
 */
public final class DocumentOpenerMembersInjector implements MembersInjector<DocumentOpenerFragment> {
    private Provider<Context> contextProvider;
    private Provider<ThirdPartyDocumentOpener> thirdPartyOpenerProvider;
    private Provider<DocumentOpenTaskFactory> documentOpenerIntentProvider;
    /**
     * These three providers have the same type, OpenerRegistry, so only the constructor argument
     * order decides which registry ends up in pdfOpener, blobOpener and exportOpener.
     */
    private Provider<OpenerRegistry> pdfOpenerProvider;
    private Provider<OpenerRegistry> blobOpenerProvider;
    private Provider<OpenerRegistry> exportOpenerProvider;
    private Provider<ContentCacheFileOpener.PassThrough> contentCacheOpenerProvider;
    /**
     * Go by the types, not the names: previewOpenerProvider supplies a DocumentPreviewChecker,
     * fileOpenerProvider an EntryHelper, navigationProvider a DefaultEntryActionPolicy and
     * entryProvider a FeatureChecker.
     */
    private Provider<DocumentPreviewChecker> previewOpenerProvider;
    private Provider<EntryHelper> fileOpenerProvider;
    private Provider<DefaultEntryActionPolicy> navigationProvider;
    private Provider<FeatureChecker> entryProvider;
    private Provider<Connectivity> connectivityProvider;

    public DocumentOpenerMembersInjector(
            Provider<Context> contextProvider,
            Provider<ThirdPartyDocumentOpener> thirdPartyOpenerProvider,
            Provider<DocumentOpenTaskFactory> documentOpenerIntentProvider,
            Provider<OpenerRegistry> pdfOpenerProvider,
            Provider<OpenerRegistry> blobOpenerProvider,
            Provider<OpenerRegistry> exportOpenerProvider,
            Provider<ContentCacheFileOpener.PassThrough> contentCacheOpenerProvider,
            Provider<DocumentPreviewChecker> previewOpenerProvider,
            Provider<EntryHelper> fileOpenerProvider,
            Provider<DefaultEntryActionPolicy> navigationProvider,
            Provider<FeatureChecker> entryProvider,
            Provider<Connectivity> connectivityProvider) {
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
        // The null check comes before any get call, so a null target fails without consuming any
        // provider.
        if (documentOpener == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The fragment's fields are assigned directly, so they must be accessible from this
        // package; a null from any provider is stored as null without complaint.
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
