/*
 * Any selection change clears the cached drop-title future, because whether a title is needed
 * depends on which selected items already sit in the folder.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.entry.EntrySpec;

final class SelectionResetListener implements SelectionModelListener<EntrySpec> {
  private FolderDropController controller;
  SelectionResetListener(FolderDropController controller) { this.controller = controller; }
  @Override
  public final void onChanged(ImmutableList<SelectionModelListener.ChangeSpec<EntrySpec>> changes) {
    controller.dropTitles = null;
  }
}
