package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.apps.docs.entrypicker.TopCollection;
import com.google.bionics.scanner.docscanner.R;

/**
 * Loads the entry selected in the picker off the main thread and then shows the new-folder button
 * only when a folder can be made there: the selection takes new items, and the listed top
 * collection is not the devices.
 */
public final class PickerEntryCallback
    extends AsyncCallback<EntryRepository<EntrySpec>, EntryFields, AsyncTaskException> {
  private PickEntryDialogFragment fragment;
  private EntrySpec entrySpec;

  public PickerEntryCallback(PickEntryDialogFragment fragment, EntrySpec entrySpec) {
    this.fragment = fragment;
    this.entrySpec = entrySpec;
  }

  @Override
  public final EntryFields run(EntryRepository<EntrySpec> entryRepository) {
    return entryRepository.getEntryNew(entrySpec);
  }

  @Override
  public final void onResult(EntryFields entry) {
    if (fragment.rootView == null) {
      return;
    }
    boolean takesItems = entry != null && fragment.entryPolicy.canMoveTo(entry)
        && !TopCollection.DEVICES.equals(fragment.topCollection);
    View button = fragment.rootView.findViewById(R.id.new_folder_button);
    button.setVisibility(fragment.canShowNewFolder(takesItems) ? View.VISIBLE : View.GONE);
  }
}
