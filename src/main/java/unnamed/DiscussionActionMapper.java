/*
 * Maps each discussion action to its wire name in both directions, and turns a name back into an
 * action.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;

public final class DiscussionActionMapper {
    /**
     * Holds six pairs, each action paired with the string of its own constant name.
     */
    public static final ImmutableBiMap<DiscussionAction, String> actionNames = (
            (
                    (
                            (
                                    (
                                            (
                                                    (ImmutableBiMap.Builder) (
                                                            (ImmutableBiMap.Builder<DiscussionAction, String>) new ImmutableBiMap.Builder()
                                                    ).put(DiscussionAction.DEFAULT, "DEFAULT")
                                            ).put(DiscussionAction.MARK_RESOLVED, "MARK_RESOLVED")
                                    ).put(DiscussionAction.MARK_REOPEN, "MARK_REOPEN")
                            ).put(DiscussionAction.MARK_ACCEPTED, "MARK_ACCEPTED")
                    ).put(DiscussionAction.MARK_REJECTED, "MARK_REJECTED")
            ).put(DiscussionAction.ASSIGN, "ASSIGN")).build();

    /**
     * A null name maps to DEFAULT, so parseAction(null) is DEFAULT and parseAction("ASSIGN") is
     * ASSIGN. Any other name is looked up in the inverse of actionNames.
     */
    public static DiscussionAction parseAction(String action) {
        return action == null ? DiscussionAction.DEFAULT : (DiscussionAction) ((ImmutableBiMap) actionNames.inverse()).get(action);
    }

}
