/*
 * Each editor action of the find field is checked, and a search request is sent to the view's find
 * listener with the field's current text; the listener is read from the view at each action, so
 * one set or cleared later is used.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.apps.viewer.find.FindInFileView;

/** The keyboard's search (or enter) key in the find bar steps to the next match. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
  private final FindInFileView view;

  public EditorActionHandler(FindInFileView view) {
    this.view = view;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    // The event is null for a soft keyboard's own action; for a key, only the down press counts,
    // so the matching up event falls through and returns false.
    boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
            && event.getAction() == KeyEvent.ACTION_DOWN);
    if (!search) {
      return false;
    }
    if (view.findListener != null) {
      view.findListener.findNext(textView.getText().toString(), false);
    }
    // True even when no listener is set, so the field never handles a search or enter press
    // itself.
    return true;
  }
}
