package unnamed;

/**
 * Holds the state of the discussion controller once it is ready: the future completes with the
 * state when the state observer is told of it, and listeners wait on the future.
 */
public final class DiscussionLoader {
    public final SettableFuture<ControllerState> future = SettableFuture.create();

    /** Completes the future with the first state it is told of; later states are ignored. */
    public final LoadListener stateObserver = new StateObserver(this);

    public DiscussionLoader() {
    }

    /** Told when the controller state is ready. */
    public interface LoadListener {
        void onStateChanged(ControllerState state);
    }

    static final class StateObserver implements LoadListener {
        private final DiscussionLoader loader;

        StateObserver(DiscussionLoader loader) {
            this.loader = loader;
        }

        @Override
        public final void onStateChanged(ControllerState state) {
            loader.future.set(state);
        }
    }
}
