package unnamed;

/**
 * Runs on the main thread once the discussion state is ready: subscribes the model bridge to its
 * source's author updates, so the bridge's delegate and its listeners (the discussion fragments)
 * follow the fetched author. The source tells a new listener at once when it already holds one.
 */
final class FragmentFactoryUpdateTask implements Runnable {
    private final DiscussionModelBridge holder;

    FragmentFactoryUpdateTask(DiscussionModelBridge holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The state is ready only after ControllerInitTask set the bridge's source.
        holder.source.addModelListener(new ModelUpdateCallback(holder));
    }
}
