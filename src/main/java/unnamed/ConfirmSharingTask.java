package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.LinkSharingConfirmationDialogHelper;

/**
 * Runs once the user confirms sharing: looks up the entry for the stored resource in the
 * background, then hands it to the fragment's presenter to share its link.
 */
public final class ConfirmSharingTask extends AsyncCallback {
  private final LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment fragment;
  private final ResourceSpec resourceSpec;

  public ConfirmSharingTask(
      LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment fragment,
      ResourceSpec resourceSpec) {
    super((byte) 0);
    this.fragment = fragment;
    this.resourceSpec = resourceSpec;
  }

  @Override
  public final Object run(Object entryRepository) {
    // The runner passes in its entry repository; a missing entry gives null.
    return ((EntryRepository) entryRepository).getEntry(this.resourceSpec);
  }

  @Override
  public final void onResult(Object result) {
    EntryFields entry = (EntryFields) result;
    // Without an entry there is nothing to share.
    if (entry != null) {
      fragment.aclPresenter.shareLink(entry);
    }
  }
}
