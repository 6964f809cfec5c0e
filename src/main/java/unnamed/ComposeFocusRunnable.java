package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Moves the focus to the comment input of a new comment and opens the soft keyboard for it.
 */
final class ComposeFocusRunnable implements Runnable {
    private ComposeTouchListener listener;

    ComposeFocusRunnable(ComposeTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        View input = listener.viewHolder.editor;
        if (input == null) {
            return;
        }
        input.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(input, 0);
        }
    }
}
