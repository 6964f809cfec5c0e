/*
 * Pairs a component factory with a controller component slot, which stays null until assigned.
 */
package unnamed;

public final class DiscussionStateHolder {
    public DiscussionControllerComponent stateHolder;
    public final ActivityComponentFactory discussionSession;

    public DiscussionStateHolder(final ActivityComponentFactory discussionSession) {
        this.discussionSession = discussionSession;
    }
}
