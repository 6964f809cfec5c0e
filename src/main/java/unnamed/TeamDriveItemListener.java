/*
 * Handles a bound shared drive item. It turns the item's entry into a navigation path one level
 * deeper and hands that path to the fragment's sort helper to navigate into it.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * Opens the collection of the item carried by a {@link TeamDriveItemTag}.
 */
public final class TeamDriveItemListener implements TeamDriveItemTag.ItemCallback {

  private DocListFragment fragment;

  public TeamDriveItemListener(DocListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onBound(TeamDriveItemTag item) {
    (new Object[1])[0] = item;
    TeamDriveResult teamDriveItem = item.getItem();
    // A tag with no item is ignored.
    if (teamDriveItem != null) {
      DatabaseEntrySpec entrySpec = teamDriveItem.editor.entrySpec;
      // The current path elements are extended by one element that selects the children of
      // entrySpec in COLLECTION mode. For example, a two-element path becomes a three-element path
      // whose last element lists the shared drive's contents.
      ImmutableList<NavigationPathElement> modifier = NavigationPathUtils.appendPath(this.fragment
          .navigationPathManager.getPathElements(),
          this.fragment.selectionHelper.buildForChildrenOf(entrySpec),
          NavigationPathElement.Mode.COLLECTION);
      this.fragment.sortHelper.onPathSelected(modifier);
    }
  }
}
