/*
 * Reacts to discussion model changes for the shared controller. When suggestions are accepted or
 * rejected with undo offered and a discussion view is showing, it builds snackbar text from the
 * activity's resources. It then queues a keyed entry on the controller's snackbar stack, but only
 * when that stack has a top entry. When discussions load or are removed, it hooks a new load
 * callback onto the loader's future. On load it also tallies the threads by kind and marks the
 * initial-counts milestone.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;
import unnamed.MoreExecutors;

import java.util.Collection;
import java.util.Set;

final class DiscussionModelListener implements DiscussionModel.DiscussionModelListener {
    private DiscussionStateController presenter;

    DiscussionModelListener(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void onDiscussionChanged(DiscussionModel.DiscussionModelListener.ChangeType type, Collection<DiscussionThread> discussions, boolean showUndoAction) {
        // Only accept and reject changes that offer undo go further; every other change type is
        // ignored.
        if (showUndoAction &&
                (type == DiscussionModel.DiscussionModelListener.ChangeType.ACCEPTED
                        || type == DiscussionModel.DiscussionModelListener.ChangeType.REJECTED)) {

            boolean isAccepted = type == DiscussionModel.DiscussionModelListener.ChangeType.ACCEPTED;
            DiscussionStateController coord = this.presenter;

            // Nothing is queued while the controller has no result bus.
            if (coord.resultBus != null) {
                BaseDiscussionStateMachineFragment.State currentState;
                // As in the other controller callers, currentFragment is read only after
                // findActiveFragment succeeds; otherwise the state is NO_DISCUSSION and no
                // snackbar is queued.
                if (coord.findActiveFragment()) {
                    currentState = coord.currentFragment.getState();
                } else {
                    currentState = BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
                }

                if (currentState != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) {
                    Resources resources = ((Activity) coord.hostActivity).getResources();
                    // The title resource is chosen by whether the change was an accept or a
                    // reject.
                    CharSequence title = resources.getText(isAccepted ? 2131886598 : 2131886600);
                    CharSequence actionText = resources.getText(2131886601);
                    new SuggestionSnackbarActionListener();

                    // The key carries the title string, so accept and reject entries get different
                    // keys.
                    TransitionStack.TagKey tagKey = new TransitionStack.TagKey(title.toString());
                    actionText.toString();
                    Integer.valueOf(resources.getColor(2131493594));

                    String SNACKBAR_TAG = "AcceptRejectSuggestionSnackbar";
                    TransitionStack snackbarQueue = coord.snackbarQueue;
                    TransitionStack.StackEntry stackEntry;
                    // The top of the stack is the last list element; an empty stack yields null.
                    if (snackbarQueue.stackEntries.isEmpty()) {
                        stackEntry = null;
                    } else {
                        stackEntry = snackbarQueue.stackEntries.get(snackbarQueue.stackEntries.size() - 1);
                    }

                    // No snackbar host is available
                    if (stackEntry == null) {
                        Object[] objArray = new Object[1];
                        objArray[0] = SNACKBAR_TAG;
                    } else {
                        // With a top entry present, the tagged key is wrapped in a runnable and
                        // appended to the animation queue, and drain is called on the queue right
                        // away.
                        TransitionStack.StackKey key = new TransitionStack.StackKey(SNACKBAR_TAG, tagKey);
                        TransitionStack.AnimationQueue animationQueue = snackbarQueue.animationQueue;
                        animationQueue.listItems.add(new AnimationQueueRunnable(animationQueue, key));
                        animationQueue.drain();
                    }
                }
            }
        }
    }

    @Override
    public final void onDiscussionsLoaded(Set<? extends DiscussionThread> discussions) {
        DiscussionLoader loader = this.presenter.stateHolder;
        ModelLoadCallback modelCallback = new ModelLoadCallback(this.presenter);
        MoreExecutors.DirectExecutor executor = MoreExecutors.DirectExecutor.INSTANCE;
        // The callback wraps a new ModelLoadCallback for the controller and is registered with the
        // direct executor instance.
        Futures.addCallback(loader.future, new DiscussionLoadCallback(modelCallback), executor);

        // Count discussions by kind
        Envelope.Section2 section2 = new Envelope.Section2();
        // Each thread lands in exactly one counter: assigned threads in trailer, otherwise threads
        // with a suggestion id in payload, otherwise header. For example, one assigned thread, two
        // suggestions and three plain comments give trailer 1, payload 2 and header 3.
        section2.header = 0;
        section2.payload = 0;
        section2.trailer = 0;

        for (DiscussionThread discussion : discussions) {
            if (discussion.hasEffectiveAssignment()) {
                section2.trailer++;
            } else {
                boolean hasSuggestion = discussion.getSuggestionId() != null;
                if (hasSuggestion) {
                    section2.payload++;
                } else {
                    section2.header++;
                }
            }
        }

        // The milestone is set after counting, even when the set of discussions is empty.
        this.presenter.milestones.addState(DiscussionMilestone.INITIAL_DOCO_COUNTS_AVAILABLE);
    }

    @Override
    public final void onDiscussionsRemoved(Set<? extends DiscussionThread> discussions) {
        // Removal hooks up the future the same way as a load but does no counting and sets no
        // milestone.
        DiscussionLoader loader = this.presenter.stateHolder;
        ModelLoadCallback modelCallback = new ModelLoadCallback(this.presenter);
        MoreExecutors.DirectExecutor executor = MoreExecutors.DirectExecutor.INSTANCE;
        Futures.addCallback(loader.future, new DiscussionLoadCallback(modelCallback), executor);
    }
}
