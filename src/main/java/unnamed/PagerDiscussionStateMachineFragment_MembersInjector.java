/*
 * Dagger members injector for PagerDiscussionStateMachineFragment: each injectMembers call pulls
 * one value from each of four providers and writes it into fields declared on
 * AbstractDiscussionFragment and BaseDiscussionStateMachineFragment.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.state.PagerDiscussionStateMachineFragment;

import dagger.MembersInjector;

public final class PagerDiscussionStateMachineFragment_MembersInjector implements MembersInjector {
    private Provider<DiscussionSyncer> modelProvider;
    private Provider<DiscussionViewHelper> viewHelperProvider;
    private Provider<DiscussionStateController> coordinatorProvider;
    private Provider<Integer> containerIdProvider;

    /**
     * Parameter names differ from field names: the discussion controller provider fills
     * discussionController, the layout helper provider fills host, and the state controller
     * provider fills fragmentProvider.
     */
    public PagerDiscussionStateMachineFragment_MembersInjector(
            Provider<DiscussionSyncer> discussionControllerProvider,
            Provider<DiscussionViewHelper> discussionLayoutHelperProvider,
            Provider<DiscussionStateController> discussionStateControllerProvider,
            Provider<Integer> containerIdProvider) {
        this.modelProvider = discussionControllerProvider;
        this.viewHelperProvider = discussionLayoutHelperProvider;
        this.coordinatorProvider = discussionStateControllerProvider;
        this.containerIdProvider = containerIdProvider;
    }

    @Override
    public final void injectMembers(Object object) {
        // Casting null succeeds, so a null argument reaches the check below, while an object of
        // another type throws ClassCastException here.
        PagerDiscussionStateMachineFragment instance = (PagerDiscussionStateMachineFragment) object;
        // Each provider's get runs once per injection, in the order discussionController, host,
        // fragmentProvider, containerId.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((AbstractDiscussionFragment) instance).discussionController = this.modelProvider.get();
        ((BaseDiscussionStateMachineFragment) instance).host = this.viewHelperProvider.get();
        ((BaseDiscussionStateMachineFragment) instance).fragmentProvider = this.coordinatorProvider.get();
        ((BaseDiscussionStateMachineFragment) instance).containerId = this.containerIdProvider.get();
    }
}
