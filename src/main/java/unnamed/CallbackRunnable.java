package unnamed;

// Runnable that calls {@code performCallback()} on its target when run.
final class CallbackRunnable implements Runnable {
    private FragmentManager3 target;

    CallbackRunnable(FragmentManager3 fragment) {
        this.target = fragment;
    }

    @Override
    public final void run() {
        // Runs on whatever thread posts this runnable; target must be non-null.
        target.execPendingActions();
    }
}
