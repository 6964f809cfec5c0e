/*
 * Dagger members injector for ActivityFinishingErrorDialogFragment; it sets the fragment's
 * dialogInjector field from the dialog-controller provider.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.shareitem.ActivityFinishingErrorDialogFragment;

import dagger.MembersInjector;

public final class ErrorDialogMembersInjector implements MembersInjector {

    private Provider<DialogController> sessionProvider;
    private Provider<FeatureChecker> flagsProvider;

    public ErrorDialogMembersInjector(Provider<DialogController> sessionProvider,
            Provider<FeatureChecker> flagsProvider) {
        this.sessionProvider = sessionProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        // The argument is cast first, so an instance of another type fails with ClassCastException
        // and only null reaches the NullPointerException check.
        BaseDialogFragment baseDialogFragment = (ActivityFinishingErrorDialogFragment) instance;
        if (baseDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DialogController session = this.sessionProvider.get();
        this.flagsProvider.get();
        baseDialogFragment.dialogInjector = session;
    }
}
