/*
 * Provides the picker's list mode as a DocListView that uses the picker fragment as both its entry
 * click listener and its parent fragment.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/** The entry picker's folder listing drawn by the classic list view. */
public final class ListCollectionModeManager
    extends PickEntryDialogFragment.CollectionModeManager<DocListView> {
  private PickEntryDialogFragment fragment;

  public ListCollectionModeManager(PickEntryDialogFragment fragment, String modeName) {
    // Calls the inner superclass's constructor with fragment as its enclosing instance.
    fragment.super(modeName);
    this.fragment = fragment;
  }

  @Override
  public final DocListView createView(ViewGroup container) {
    DocListView view = new DocListView(container.getContext(), null);
    view.setOnEntryClickListener(fragment);
    view.setParentFragment(fragment);
    // The view is added to the container before it is returned.
    container.addView(view);
    return view;
  }
}
