package unnamed;

/**
 * Told when the discussion model bridge takes a new document model, so a discussion screen can
 * show the discussions of that document.
 */
public interface DiscussionContextListener {
    void onModelChanged(CommentAuthor model);
}
