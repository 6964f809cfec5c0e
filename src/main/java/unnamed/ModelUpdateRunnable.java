/*
 * Applies one model update on the main thread: stores the new model in the bridge and tells each
 * registered listener.
 */
package unnamed;

final class ModelUpdateRunnable implements Runnable
{
    private ModelUpdateCallback callback;
    private CommentAuthor model;

    ModelUpdateRunnable(final ModelUpdateCallback callback, final CommentAuthor model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final void run() {
        // A null update is dropped: the stored model and the listeners stay untouched.
        if (this.model != null) {
            // Stored before notifying, so a listener added later can be replayed this model by the
            // add runnable.
            this.callback.holder.model.delegate = this.model;
            for (final DiscussionContextListener listener : this.callback.holder.listeners) {
                listener.onModelChanged(this.model);
            }
        }
    }
}
