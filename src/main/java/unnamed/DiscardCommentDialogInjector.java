package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;

import dagger.MembersInjector;

/**
 * Fills in a DiscardCommentDialogFragment's account session and state controller.
 */
public final class DiscardCommentDialogInjector implements MembersInjector {
    private Provider2<AccountSession> managerProvider;
    private Provider2<FeatureChecker> helperProvider;
    private Provider2<DiscussionStateController> presenterProvider;

    public DiscardCommentDialogInjector(Provider2<AccountSession> accountSessionManagerProvider, Provider2<FeatureChecker> featureChecker, Provider2<DiscussionStateController> discussionStateControllerProvider) {
        this.managerProvider = accountSessionManagerProvider;
        this.helperProvider = featureChecker;
        this.presenterProvider = discussionStateControllerProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        DiscardCommentDialogFragment discardCommentDialogFragment = (DiscardCommentDialogFragment) obj;
        if (discardCommentDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider2<AccountSession> managerProvider = this.managerProvider;
        Provider2<FeatureChecker> featureChecker = this.helperProvider;
        AccountSession accountSession = managerProvider.get();
        // The feature checker is fetched, but its result is not stored.
        featureChecker.get();
        ((BaseDialogFragment) discardCommentDialogFragment).dialogInjector = accountSession;
        // Provides the eventBus that both discard click listeners read from.
        discardCommentDialogFragment.eventBus = this.presenterProvider.get();
    }
}
