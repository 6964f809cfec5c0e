package unnamed;

import android.widget.Toast;

/**
 * Callback for the loaded entry: opens it as a document, or shows an error
 * toast when loading failed.
 */
final class OpenDocumentCallback implements FutureCallback {
  private OpenDocumentClickListener clickListener;

  OpenDocumentCallback(OpenDocumentClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onSuccess(Object result) {
    // Any entry that is not a LegacyEntry is treated as a state error rather than being opened.
    EntryFields entry = (EntryFields) result;
    if (entry instanceof LegacyEntry) {
      clickListener.fragment.opener.openDocument((LegacyEntry) entry,
          clickListener.accountName, clickListener.position);
    } else {
      throw new IllegalStateException("Loaded Entry not instanceof Document");
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    // If the fragment is no longer attached (w is null), there is no context and no toast is shown.
    if (clickListener.fragment.mHost == null) {
      return;
    }
    Toast.makeText(clickListener.fragment.mHost == null ? null
        : (HostActivity) clickListener.fragment.mHost.activity,
        (clickListener.fragment.mHost == null ? null
        : (HostActivity) clickListener.fragment.mHost.activity).getString(R.string.pdocs_open_error),
        Toast.LENGTH_SHORT).show();
  }
}
