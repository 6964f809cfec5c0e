package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

/**
 * Loads the collection an upload goes to (the given one, or the account's root when there is none
 * or it no longer exists), remembers it for the account and shows its name as the upload dialog's
 * title.
 */
public final class UploadFolderCallback
    extends AsyncCallback<EntryRepository<EntrySpec>, EntryFields, AsyncTaskException> {
  private final UploadMenuActivity activity;
  private final EntrySpec entrySpec;
  private final AccountId accountId;

  public UploadFolderCallback(UploadMenuActivity activity, EntrySpec entrySpec) {
    this.activity = activity;
    this.entrySpec = entrySpec;
    this.accountId = activity.selectedAccount;
  }

  @Override
  public final EntryFields run(EntryRepository<EntrySpec> entryRepository) {
    EntryFields entry = entrySpec == null ? null : entryRepository.getEntry(entrySpec);
    if (entry == null && accountId != null) {
      EntrySpec rootSpec = entryRepository.toEntrySpec(accountId);
      entry = rootSpec == null ? null : entryRepository.getEntry(rootSpec);
    }
    return entry;
  }

  @Override
  public final void onResult(EntryFields entry) {
    // A result for an account that is no longer selected is dropped.
    if (entry == null || accountId == null || !accountId.equals(activity.selectedAccount)) {
      return;
    }
    activity.accountEntrySpecs.put(accountId, entry.getEntrySpec());
    // Before the dialog is made (the fetch of onResume) the folder is only remembered; the
    // dialog's own fetch shows it.
    if (activity.titleTextView != null) {
      // My files' root has no name of its own: it is named as ResolveOwnerNameTask names it.
      activity.setTitleText("root".equals(entry.getResourceId()) ? activity.resources.getString(2131887013) : entry.getFileName());
    }
  }
}
