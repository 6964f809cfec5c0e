package unnamed;

import android.view.View;

/**
 * The bottom bar's action button: when what the bar shows may be dismissed, the click hides the
 * bar.
 */
final class BottomBarDismissClickListener implements View.OnClickListener {
  private BottomBarController controller;

  BottomBarDismissClickListener(BottomBarController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    TextProvider textProvider = this.controller.textProvider;
    if (textProvider != null && textProvider.isDismissable()) {
      this.controller.hide();
    }
  }
}
