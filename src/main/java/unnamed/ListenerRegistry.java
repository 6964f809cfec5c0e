package unnamed;

import android.os.Bundle;

/**
 * Keeps the listeners of the confirm-sharing flow under string tags, so the flow can find its
 * listener again after the fragments that started it were recreated. The registry is the sharing
 * controller, so its holders also reach the controller's state through it.
 */
public interface ListenerRegistry extends ConfirmDialogController {

    void putListener(String tag, Listener listener);

    Listener getListener(String tag);

    void removeListener(String tag);

    /** Told how a confirm-sharing flow ended. */
    interface Listener {
        void onSharingConfirmed(Bundle arguments);

        void onSharingConfirmedWithoutArguments();

        void onSharingCancelled();
    }
}
