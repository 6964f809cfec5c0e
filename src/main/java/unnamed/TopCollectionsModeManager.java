package unnamed;

import android.view.View;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.bionics.scanner.docscanner.R;

/**
 * The entry picker's mode that shows the list of top collections. The list is always ready, so a
 * switch to it goes ahead at once; its visibility follows the dialog's views, which are refreshed
 * when the mode is entered.
 */
public final class TopCollectionsModeManager implements DocListViewModeManager {
  private PickEntryDialogFragment fragment;

  public TopCollectionsModeManager(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  /** No name of its own: the dialog's title is shown. */
  @Override
  public final String getModeName() {
    return null;
  }

  @Override
  public final void addListener(DocListViewModeManager.ManagerListener listener) {
    listener.onStateChanged();
  }

  @Override
  public final Boolean isRevealed() {
    return null;
  }

  @Override
  public final void cancel() {
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void show() {
    setListVisible(true);
  }

  @Override
  public final void hide() {
    setListVisible(false);
  }

  private void setListVisible(boolean visible) {
    if (fragment.listContainerView != null) {
      View list = fragment.listContainerView.findViewById(R.id.top_collection_list);
      if (list != null) {
        list.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
    }
  }

  @Override
  public final void setHeight(int height) {
  }

  @Override
  public final void setSyncActive(boolean enabled) {
  }

  @Override
  public final void onModeChanged(NavigationPathElement.Mode mode,
      NavigationPathElement.Mode previousMode) {
    fragment.updateDialogViews();
  }

  @Override
  public final String toString() {
    return "PEDF.topCollectionsModeManager";
  }
}
