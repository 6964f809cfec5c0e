/*
 * Fills the injected fields of a TeamDriveSelectionDialogFragment, calling get() on the providers
 * anew for every injectMembers call. selectionHelper must be set before TeamDriveSelectionListener
 * runs, because that listener dereferences selectionHelper.fragmentHolder.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.doclist.teamdrive.selectdialog.impl.TeamDriveSelectionDialogFragment;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for providing a {@link TeamDriveListFactory} instance and
 * other injected state.
 */
public final class TeamDriveSelectionInjector implements MembersInjector<TeamDriveSelectionDialogFragment> {

    private Provider<DialogController> accountSessionProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<Optional<TeamDriveListFactory>> selectionProvider;
    private Provider<TeamDriveDialogManager> dialogManagerProvider;

    public TeamDriveSelectionInjector(Provider<DialogController> accountSessionProvider,
                                      Provider<FeatureChecker> featureCheckerProvider,
                                      Provider<Optional<TeamDriveListFactory>> selectionProvider,
                                      Provider<TeamDriveDialogManager> dialogManagerProvider) {
        this.accountSessionProvider = accountSessionProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.selectionProvider = selectionProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public final void injectMembers(TeamDriveSelectionDialogFragment fragment) {
        // Null is rejected before any provider is resolved.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Perform injection.
        Provider<DialogController> accountSessionProvider = this.accountSessionProvider;
        Provider<FeatureChecker> featureChecker = this.featureCheckerProvider;

        DialogController accountSession = accountSessionProvider.get();
        FeatureChecker checker = featureChecker.get();
        BaseDialogFragment baseDialogFragment = fragment;

        // dialogInjector is a BaseDialogFragment field, so it is set through the base-typed
        // reference.
        baseDialogFragment.dialogInjector = accountSession;

        // Stores the Optional as given; an empty Optional is kept, not replaced.
        fragment.adapterProvider = selectionProvider.get();
        // A fresh get() per injection; whether instances are shared depends on the bound provider.
        fragment.selectionHelper = dialogManagerProvider.get();
    }

}
