/*
 * Registers one listener with the shared bridge when run, then may replay the stored model to it.
 */
package unnamed;

public final class AddListenerRunnable implements Runnable
{
    private DiscussionModelBridge holder;
    private DiscussionContextListener listener;

    public AddListenerRunnable(final DiscussionModelBridge holder, final DiscussionContextListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.holder.listeners.add(this.listener);
        // Replay happens only when a source is attached and the bridge holds a model that is not
        // the same object as the source's current model.
        if (this.holder.source != null && this.holder.model.delegate != null && this.holder.model.delegate != this.holder.source.getModel()) {
            this.listener.onModelChanged(this.holder.model.delegate);
        }
    }
}
