/*
 * Builds the picker dialog's folder view by inflating the recycler layout, sending its item
 * actions to the owning fragment and attaching it to the container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.bionics.scanner.docscanner.R;

/** The entry picker's folder listing drawn by the recycler layout. */
public final class RecyclerCollectionModeManager
    extends PickEntryDialogFragment.CollectionModeManager<DocListRecyclerLayout> {
  private PickEntryDialogFragment fragment;

  public RecyclerCollectionModeManager(PickEntryDialogFragment fragment, String modeName) {
    // CollectionModeManager is an inner class of the fragment, so it needs the fragment as its
    // enclosing instance.
    fragment.super(modeName);
    this.fragment = fragment;
  }

  @Override
  public final DocListRecyclerLayout createView(ViewGroup container) {
    // Passing false returns the inflated layout itself rather than the container, which the cast
    // relies on; addView then attaches it.
    DocListRecyclerLayout layout = (DocListRecyclerLayout) LayoutInflater.from(container.getContext())
        .inflate(R.layout.doclist_recycler_view, container, false);
    layout.setItemActionHandler(fragment);
    container.addView(layout);
    return layout;
  }
}
