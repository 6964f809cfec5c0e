/*
 * Dagger members injector for DeleteCommentDialogFragment. It sets the base dialog field from a
 * DialogController provider and the eventBus from a DiscussionStateController provider.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.DeleteCommentDialogFragment;

import dagger.MembersInjector;

public final class DeleteCommentDialogInjector implements MembersInjector {
    /**
     * The three providers are stored in the order the constructor receives them.
     */
    private Provider<DialogController> managerProvider;
    private Provider<FeatureChecker> helperProvider;
    private Provider<DiscussionStateController> presenterProvider;

    public DeleteCommentDialogInjector(Provider<DialogController> accountSessionManagerProvider, Provider<FeatureChecker> featureChecker, Provider<DiscussionStateController> discussionStateControllerProvider) {
        this.managerProvider = accountSessionManagerProvider;
        this.helperProvider = featureChecker;
        this.presenterProvider = discussionStateControllerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        DeleteCommentDialogFragment deleteCommentDialogFragment = (DeleteCommentDialogFragment) obj;
        // Injection into null fails fast with an explicit message, before any provider is
        // consulted.
        if (deleteCommentDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider<DialogController> managerProvider = this.managerProvider;
        Provider<FeatureChecker> featureChecker = this.helperProvider;
        DialogController accountSession = managerProvider.get();
        featureChecker.get();
        ((BaseDialogFragment) deleteCommentDialogFragment).dialogInjector = accountSession;
        // A new get() is made on each injection, so whether fragments share one controller depends
        // on the provider's scope.
        deleteCommentDialogFragment.eventBus = this.presenterProvider.get();
    }
}
