/*
 * Marks a fetch as cancelled when its dialog is cancelled, by setting the state reference to
 * CANCELLED; FetchDialogCallback, when given the same reference, then drops the fetched result.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchCancelListener implements OnCancelListener {
    private AtomicReference state;

    public FetchCancelListener(AtomicReference state) {
        this.state = state;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.state.set(FetchingActionHandler.State.CANCELLED);
    }
}
