/*
 * Reloads the entry for a restored sheet: run looks up the resource spec in the repository passed
 * to it, and onResult hands the entry to the presenter to fill the held sheet fragment.
 * PriorityDocsSheetPresenter.onCreate creates and executes it.
 */
package unnamed;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.apps.docs.entry.ResourceSpec;

final class PriorityDocsSheetCallback extends AsyncCallback {

  private PriorityDocsSheetPresenter presenter;
  private ResourceSpec resourceSpec;
  private SheetFragment sheetFragment;

  PriorityDocsSheetCallback(PriorityDocsSheetPresenter presenter, ResourceSpec spec,
      SheetFragment sheetFragment) {
    super((byte) 0);
    this.presenter = presenter;
    this.resourceSpec = spec;
    this.sheetFragment = sheetFragment;
  }

  @Override
  public final void onResult(Object arg) {
    LegacyEntry entry = (LegacyEntry) arg;
    // A missing entry leaves the sheet unfilled.
    if (entry != null) {
      this.presenter.populateSheet(this.sheetFragment, entry);
    }
  }

  @Override
  public final Object run(Object arg) {
    // Runs in run with the repository argument; the result is passed to onResult.
    EntryRepository entryRepository = (EntryRepository) arg;
    return entryRepository.getEntry(this.resourceSpec);
  }
}
