package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;

/**
 * Announces the ACL list dialog's title for accessibility once the dialog shows (its header does
 * not announce the window change itself).
 */
public final class AclListShowListener implements DialogInterface.OnShowListener {
  private DocumentAclListDialogFragment fragment;
  private View header;
  private String title;

  public AclListShowListener(DocumentAclListDialogFragment fragment, View header, String title) {
    this.fragment = fragment;
    this.header = header;
    this.title = title;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    AccessibilityUtils.announceText(header.getContext(), header, title);
  }
}
