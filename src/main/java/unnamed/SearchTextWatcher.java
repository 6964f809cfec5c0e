/*
 * Passes every edit of the find bar's text to the view's find listener as the new search target.
 * Only onTextChanged acts, so each change makes exactly one setTarget call.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.apps.viewer.find.FindInFileView;

/** Searches as the text of the find bar changes. */
public final class SearchTextWatcher implements TextWatcher {
  private final FindInFileView view;

  public SearchTextWatcher(FindInFileView view) {
    this.view = view;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Edits made while no find listener is set are dropped, not kept for later.
    if (view.findListener != null) {
      view.findListener.setTarget(s.toString());
    }
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
