/*
 * Receives model updates and posts each one to the main-thread handler, where a runnable applies
 * it to the bridge.
 */
package unnamed;

public final class ModelUpdateCallback implements DiscussionModelSource.ModelListener
{
    public final DiscussionModelBridge holder;

    public ModelUpdateCallback(final DiscussionModelBridge holder) {
        this.holder = holder;
    }

    @Override
    public final void onModelUpdated(final CommentAuthor person3) {
        MainThreadUtils.mainHandler.post(new ModelUpdateRunnable(this, person3));
    }
}
