package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;

/**
 * Keeps the ACL list dialog's add button clear of the banner: while the banner shows, the button
 * is lifted by the banner's height, and it goes back when the banner hides.
 */
public final class AclChangeListener implements AnchoredPopupController.PopupListener {
  private DocumentAclListDialogFragment fragment;

  public AclChangeListener(DocumentAclListDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    onVisibilityChangedWithBounds(visible, null);
  }

  @Override
  public final void onVisibilityChangedWithBounds(boolean visible, Rect bounds) {
    if (fragment.dialog == null) {
      return;
    }
    View fab = fragment.dialog.findViewById(2131689739);
    if (fab == null) {
      return;
    }
    fab.setTranslationY(visible && bounds != null ? -bounds.height() : 0f);
  }
}
