/*
 * Wraps a model listener and passes every author update straight to it; each wrapper is a separate
 * object in listener sets.
 */
package unnamed;

final class DelegatingAuthorListener implements DiscussionModelSource.ModelListener {
    private DiscussionModelSource.ModelListener delegate;

    DelegatingAuthorListener(DiscussionModelSource.ModelListener delegate1) {
        this.delegate = delegate1;
    }

    @Override
    public final void onModelUpdated(CommentAuthor person) {
        this.delegate.onModelUpdated(person);
    }
}
