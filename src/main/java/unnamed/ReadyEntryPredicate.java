/*
 * Accepts a host that is not showing, is editable and is ready. The cast is unchecked, so a host
 * that is not a DiscussionToolbar throws ClassCastException.
 */
package unnamed;

public final class ReadyEntryPredicate implements TutorialFilter {
    @Override
    public boolean accept(HostActivity hostActivity){
        DiscussionToolbar discussionToolbar = (DiscussionToolbar) hostActivity;
        return (!discussionToolbar.isShowing()) && (discussionToolbar.isEditable()) && (discussionToolbar.isReady());
    }
}
