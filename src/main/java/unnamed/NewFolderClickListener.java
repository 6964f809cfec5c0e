package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

/**
 * The entry picker's new-folder button: starts the creation of a folder in the listed folder (the
 * root when a top collection is listed); the new folder comes back with request code 0 and is
 * selected.
 */
public final class NewFolderClickListener implements View.OnClickListener {
  private PickEntryDialogFragment fragment;

  public NewFolderClickListener(PickEntryDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    EntrySpec parent =
        fragment.listCriteria != null ? fragment.listCriteria.getChildrenOfCollection() : null;
    if (parent == null) {
      parent = fragment.rootEntrySpec;
    }
    fragment.startActivityForResult(
        fragment.modelLoader.createIntentForEntry(fragment.account, Kind.COLLECTION, parent), 0);
  }
}
