/*
 * Dagger members injector for DiscardCommentDialogFragment. It fills the BaseDialogFragment dialog
 * field from the DialogController provider and sets eventBus from the DiscussionStateController
 * provider.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;

import dagger.MembersInjector;

public final class DiscardCommentDialogInjector implements MembersInjector {
    private Provider<DialogController> managerProvider;
    private Provider<FeatureChecker> helperProvider;
    private Provider<DiscussionStateController> presenterProvider;

    /**
     * The arguments map one-to-one onto the three provider fields.
     */
    public DiscardCommentDialogInjector(Provider<DialogController> accountSessionManagerProvider, Provider<FeatureChecker> featureChecker, Provider<DiscussionStateController> discussionStateControllerProvider) {
        this.managerProvider = accountSessionManagerProvider;
        this.helperProvider = featureChecker;
        this.presenterProvider = discussionStateControllerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        DiscardCommentDialogFragment discardCommentDialogFragment = (DiscardCommentDialogFragment) obj;
        // A null target throws before any provider is asked for a value.
        if (discardCommentDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider<DialogController> managerProvider = this.managerProvider;
        Provider<FeatureChecker> featureChecker = this.helperProvider;
        DialogController accountSession = managerProvider.get();
        featureChecker.get();
        ((BaseDialogFragment) discardCommentDialogFragment).dialogInjector = accountSession;
        // Each injection calls get() again, so instance sharing follows the provider's scoping.
        discardCommentDialogFragment.eventBus = this.presenterProvider.get();
    }
}
