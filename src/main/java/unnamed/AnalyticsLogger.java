package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * The actions a screen can start on its entries (open, share, rename, remove, pin ...); each one
 * is tracked as it starts.
 */
public interface AnalyticsLogger {
  /**
   * Lets a new open start after one has been started.
   */
  void clearInProgress();

  void showDeleteForeverDialog(EntrySpec entrySpec);

  void requestTeamDriveDelete(ResourceSpec resourceSpec);

  void showRenameTeamDriveDialog(ResourceSpec entrySpec, String currentName);

  void showSharing(EntryFields entryFields);

  void openEntry(EntryFields entryFields, DocumentOpenMethod documentOpenMethod);

  void showRenameDialog(EntryFields entryFields, Optional<String> description);

  void setPinned(EntryFields entryFields, boolean isPinned);

  void showRemoveDialog(EntrySpecSet entrySpecSet, EntrySpec targetEntrySpec);

  void deleteTeamDrive(TeamDriveResult teamDriveResult);

  void showEntries(ImmutableSet<EntrySpec> entrySpecs);

  void dismissPending();

  void showRestoreUndo(EntrySpec entrySpec);

  void addMembers(EntryFields entryFields);

  void manageMembers(EntryFields entryFields);

  void createShortcut(EntrySpec entrySpec);

  void print(EntryFields entryFields);

  void openWith(EntryFields entryFields);

  /** Shows the entry in the preview screen. */
  void preview(EntryFields entryFields);

  void download(EntryFields entryFields);

  void shareLink(EntryFields entryFields);

  void addToCollection(EntryFields entryFields);
}
