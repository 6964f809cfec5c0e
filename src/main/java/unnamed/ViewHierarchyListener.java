/*
 * Keeps the popup banner off while the container has children. Adding a child disables the banner
 * and dismisses it if it is showing; removing the last child enables it again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;

final class ViewHierarchyListener implements OnHierarchyChangeListener {
  private ViewHierarchyHolder holder;

  ViewHierarchyListener(ViewHierarchyHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    // The callback comes after the add, so the count here is normally at least one.
    if (((ViewGroup) parent).getChildCount() != 0) {
      PopupController banner = this.holder.banner;
      banner.enabled = false;
      if (banner.presenter.isBannerVisible()) {
        banner.dismiss(false);
      }
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    if (((ViewGroup) parent).getChildCount() == 0) {
      this.holder.banner.enabled = true;
    }
  }
}
