/*
 * Supplies the current comment-author model and lets callers register listeners for later model
 * updates.
 */
package unnamed;

public abstract interface DiscussionModelSource
{
    public abstract CommentAuthor getModel();
    
    public abstract void addModelListener(final ModelListener p0);
    
    public interface ModelListener
    {
        void onModelUpdated(final CommentAuthor p0);
    }
}
