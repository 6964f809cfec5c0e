package unnamed;

import android.util.Log;

/**
 * Passes the ready controller state on to a load listener; a failed load is only logged.
 */
public final class DiscussionLoadCallback implements FutureCallback<ControllerState> {
    private final DiscussionLoader.LoadListener listener;

    public DiscussionLoadCallback(DiscussionLoader.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(ControllerState state) {
        listener.onStateChanged(state);
    }

    @Override
    public final void onFailure(Throwable t) {
        if (6 >= LogConfig.level) {
            Log.e("DiscussionLoadCallback", "Discussion state failed to load", t);
        }
    }
}
