/*
 * Unregisters one listener from the shared bridge when run; removing one that is not registered
 * leaves the set unchanged.
 */
package unnamed;

public final class RemoveListenerRunnable implements Runnable
{
    private DiscussionModelBridge holder;
    private DiscussionContextListener listener;

    public RemoveListenerRunnable(final DiscussionModelBridge holder, final DiscussionContextListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.holder.listeners.remove(this.listener);
    }
}
