package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.apps.docs.entrypicker.TopCollection;

/**
 * Resolves, off the main thread, the account's root and whether the entry the picker opens with
 * lies in a team drive; then the picker lists it, under the team drives when it lies in one.
 */
public final class TeamDriveEntryCallback
    extends AsyncCallback<EntryRepository<EntrySpec>, Pair<EntrySpec, Boolean>, AsyncTaskException> {
  private PickEntryDialogFragment fragment;
  private EntrySpec entrySpec;

  public TeamDriveEntryCallback(PickEntryDialogFragment fragment, EntrySpec entrySpec) {
    this.fragment = fragment;
    this.entrySpec = entrySpec;
  }

  @Override
  public final Pair<EntrySpec, Boolean> run(EntryRepository<EntrySpec> entryRepository) {
    EntryFields entry = entryRepository.getEntryNew(entrySpec);
    boolean inTeamDrive = entry != null && entry.getShortcutTarget() != null;
    return Pair.create(entryRepository.toEntrySpec(fragment.account), inTeamDrive);
  }

  @Override
  public final void onResult(Pair<EntrySpec, Boolean> result) {
    fragment.rootEntrySpec = result.first;
    if (result.second && fragment.topCollection != null) {
      fragment.topCollection = TopCollection.TEAM_DRIVES;
    }
    fragment.refreshSelectionState();
  }
}
