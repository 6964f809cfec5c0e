/*
 * Dagger members injector that fills a PickAccountDialogFragment from five providers, including
 * the dialogInjector field that the fragment inherits from BaseDialogFragment. All fields are set
 * in one pass after the null check.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

import dagger.MembersInjector;

public final class PickAccountDialogFragmentMembersInjector implements
        MembersInjector {
    private Provider<PickAccountDialogFragment.AccountPickListener> adapterFactoryProvider;
    private Provider<FeatureChecker> analyticsProvider;
    private Provider<DialogController> userDataProvider;
    private Provider<EntryHelper> accountProvider;
    private Provider<SyncAccountTracker> syncProvider;

    /**
     * The parameter order differs from the field declaration order, so callers must pass providers
     * in this parameter order.
     */
    public PickAccountDialogFragmentMembersInjector(Provider<DialogController> userDataProvider, Provider<FeatureChecker> analyticsProvider, Provider<SyncAccountTracker> syncProvider, Provider<EntryHelper> accountProvider, Provider<PickAccountDialogFragment.AccountPickListener> adapterFactoryProvider) {
        this.userDataProvider = userDataProvider;
        this.analyticsProvider = analyticsProvider;
        this.syncProvider = syncProvider;
        this.accountProvider = accountProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        PickAccountDialogFragment dialog;
        {
            // A non-fragment argument fails the cast with ClassCastException, while null passes
            // the cast and reaches this explicit check.
            if ((dialog = (PickAccountDialogFragment)obj) == null) {
                throw new NullPointerException("Cannot inject members into a null reference");
            } else {
                DialogController userData = userDataProvider.get();
                analyticsProvider.get();
                ((BaseDialogFragment)dialog).dialogInjector = userData;
                // Field and provider names do not line up: the SyncAccountTracker goes into
                // accountProvider and the EntryHelper into accountsNotifier.
                dialog.accountProvider = syncProvider.get();
                dialog.accountsNotifier = accountProvider.get();
                // The fragment receives the provider itself rather than a listener instance.
                dialog.listenerRef = adapterFactoryProvider;
                return;
            }
        }
    }
}
