/*
 * Fills the injectable fields of a sort direction selection dialog fragment. It rejects a null
 * target and stores the DialogController from the first provider as the fragment's dialogInjector.
 * It also calls get on the FeatureChecker provider. It hands the listener provider itself, not a
 * listener, to presenterProvider, so code such as SortDirectionClickListener resolves the listener
 * only when it needs one.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.grouper.sort.dialogs.SortDirectionSelectionDialogFragment;

import dagger.MembersInjector;

public final class SortDirectionSelectionDialogFragment_MembersInjector implements MembersInjector {
    private Provider<DialogController> trackerProvider;
    private Provider<FeatureChecker> eventBusProvider;
    private Provider<SortSelectionSheetPresenter.SortSelectionListener> listenerProvider;

    public SortDirectionSelectionDialogFragment_MembersInjector(Provider<DialogController> provider2, Provider<FeatureChecker> provider22, Provider<SortSelectionSheetPresenter.SortSelectionListener> provider23) {
        this.trackerProvider = provider2;
        this.eventBusProvider = provider22;
        this.listenerProvider = provider23;
    }

    @Override
    public final void injectMembers(Object obj) {
        SortDirectionSelectionDialogFragment fragment = (SortDirectionSelectionDialogFragment) obj;
        if (fragment == null) {
            // This is thrown before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider provider2 = this.trackerProvider;
        Provider provider22 = this.eventBusProvider;
        DialogController accountSession = (DialogController) provider2.get();
        provider22.get();
        ((BaseDialogFragment) fragment).dialogInjector = accountSession;
        fragment.presenterProvider = this.listenerProvider;
    }
}
