package unnamed;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

public final class FindInFileActionHandler extends ActionHandler {
  @Override
  protected final ActionCode getActionCode(FileRecord request) {
    return ActionCode.ACTION_FIND_TEXT;
  }

  @Override
  protected final String getName() {
    return "FindInFileActionHandler";
  }

  @Override
  public final boolean isAvailable(Resumable fragment) {
    return fragment instanceof Searchable;
  }

  @Override
  public final boolean isEnabledFor(FileRecord request, Resumable fragment) {
    // Any Searchable fragment qualifies before the record is looked at, so a null request is
    // accepted for such fragments.
    if (fragment instanceof Searchable) {
      return true;
    }
    if (request == null) {
      return false;
    }
    // A display mime type, when present, decides alone; the file's own mime type is consulted only
    // when it is absent.
    String displayMimeType = MimeTypeKeys.displayMimetype.readValue(request.bundle);
    if (displayMimeType != null && displayMimeType.startsWith("application/pdf")) {
      return true;
    }
    // Only fall back to the file's own mime type when no display mime type is known.
    if (displayMimeType != null) {
      return false;
    }
    String mimeType = FileProperty.mimeType.readValue(request.bundle);
    return mimeType != null && mimeType.startsWith("application/pdf");
  }

  @Override
  public final int getMenuId() {
    return R.id.action_find_in;
  }

  @Override
  protected final FileAction getFileAction() {
    return null;
  }

  @Override
  public final boolean execute(FileRecord request, Resumable fragment) {
    // The cast relies on isAvailable having admitted only Searchable fragments; a non-resumed
    // fragment is skipped but still reported handled.
    if (fragment.isResumed()) {
      Searchable refreshableFragment = (Searchable) fragment;
      refreshableFragment.refresh();
    }
    return true;
  }
}
