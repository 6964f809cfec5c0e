/*
 * Fills a DocumentOpenerErrorDialogFragment from eight providers. The base dialog field is set
 * first and the fragment's own fields after it. The fields set here are the ones the error
 * dialog's click listeners read: retryListener in RetryClickListener, kindProvider in
 * DismissErrorClickListener, and openerHelper in OfflineOpenClickListener.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class DocumentOpenerErrorDialogFragment_MembersInjector
    implements MembersInjector
{
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<BatchOperationQueue> dialogProvider;
    private Provider<EntryRepository<EntrySpec>> entryCallbackProvider;
    private Provider<DocumentPreviewChecker> documentPreviewCheckerProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<DialogController> accountSessionProvider;
    private Provider<DocumentOpenerLauncher> documentOpenerProvider;
    private Provider<DocumentOpenerErrorDialogFragment.RetryListener> fragmentMembersProvider;

    /**
     * Providers are assigned by position. Their type arguments all differ, so a swapped argument
     * is a compile error.
     */
    public DocumentOpenerErrorDialogFragment_MembersInjector(Provider<DialogController> paramProvider, Provider<FeatureChecker> paramProvider1, Provider<DocumentOpenerErrorDialogFragment.RetryListener> paramProvider2, Provider<EntryRepository<EntrySpec>> paramProvider3, Provider<BatchOperationQueue> paramProvider4, Provider<Connectivity> paramProvider5, Provider<DocumentPreviewChecker> paramProvider6, Provider<DocumentOpenerLauncher> paramProvider7)
    {
        this.accountSessionProvider = paramProvider;
        this.featureCheckerProvider = paramProvider1;
        this.fragmentMembersProvider = paramProvider2;
        this.entryCallbackProvider = paramProvider3;
        this.dialogProvider = paramProvider4;
        this.connectivityProvider = paramProvider5;
        this.documentPreviewCheckerProvider = paramProvider6;
        this.documentOpenerProvider = paramProvider7;
    }

    public final void injectMembers(Object paramObject)
    {
        // A wrong type fails the cast with ClassCastException before the null check is reached.
        DocumentOpenerErrorDialogFragment localDocumentOpenerErrorDialogFragment = (DocumentOpenerErrorDialogFragment)paramObject;
        if (localDocumentOpenerErrorDialogFragment == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // The dialog controller is read before the feature checker is first requested, and it is
        // then stored in the BaseDialogFragment superclass field.
        DialogController localAccountSession = this.accountSessionProvider.get();
        // The feature checker is requested twice per injection. This result is dropped, and the
        // one stored at the end comes from the later call.
        this.featureCheckerProvider.get();
        ((BaseDialogFragment)localDocumentOpenerErrorDialogFragment).dialogInjector = localAccountSession;
        localDocumentOpenerErrorDialogFragment.retryListener = this.fragmentMembersProvider.get();
        // The provider yields EntryRepository<EntrySpec>; the cast to the raw type makes the
        // assignment to entryStore unchecked.
        localDocumentOpenerErrorDialogFragment.entryStore = ((EntryRepository)this.entryCallbackProvider.get());
        // kindProvider holds the BatchOperationQueue. DismissErrorClickListener both builds and
        // submits its trash batch through it.
        localDocumentOpenerErrorDialogFragment.kindProvider = this.dialogProvider.get();
        localDocumentOpenerErrorDialogFragment.connectivity = this.connectivityProvider.get();
        localDocumentOpenerErrorDialogFragment.openabilityChecker = this.documentPreviewCheckerProvider.get();
        localDocumentOpenerErrorDialogFragment.openerHelper = this.documentOpenerProvider.get();
        localDocumentOpenerErrorDialogFragment.featureChecker = this.featureCheckerProvider.get();
    }
}
