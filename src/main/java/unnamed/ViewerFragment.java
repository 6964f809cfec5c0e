package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.viewer.viewer.Viewer;

/**
 * A viewer whose contents arrive after it is created: {@link #loadContents} keeps them and hands
 * them to {@link #onContentsAvailable} once the view exists.
 */
public abstract class ViewerFragment extends Viewer {

  /** Opens the files' data; set by whoever creates the viewer. */
  public FetchingOpenableProvider openableProvider;

  private DisplayData pendingContents;
  private Bundle pendingState;

  /** Hands the file's data to the viewer, now if its view exists, else once it does. */
  public void loadContents(DisplayData contents, Bundle savedState) {
    if (contents == null) {
      throw new NullPointerException("No contents");
    }
    if (viewState.get() == ViewState.NO_VIEW) {
      pendingContents = contents;
      pendingState = savedState;
    } else {
      onContentsAvailable(contents, savedState);
    }
  }

  /** The view exists and the contents are here: show them. */
  protected abstract void onContentsAvailable(DisplayData contents, Bundle savedState);

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (pendingContents != null) {
      DisplayData contents = pendingContents;
      Bundle state = pendingState;
      pendingContents = null;
      pendingState = null;
      onContentsAvailable(contents, state);
    }
  }
}
