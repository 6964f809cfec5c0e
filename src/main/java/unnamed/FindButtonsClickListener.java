package unnamed;

import android.view.View;

import com.google.android.apps.viewer.find.FindInFileView;

/** The find bar's previous and next buttons: step to the previous or next match. */
public final class FindButtonsClickListener implements View.OnClickListener {
  private final FindInFileView view;

  public FindButtonsClickListener(FindInFileView view) {
    this.view = view;
  }

  @Override
  public void onClick(View button) {
    if (view.findListener == null) {
      return;
    }
    boolean backwards = button == view.prevButton;
    view.findListener.findNext(view.searchInput.getText().toString(), backwards);
  }
}
