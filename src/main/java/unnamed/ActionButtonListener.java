package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.hats.AccessibleHatsBannerDialogFragment;

/**
 * Banner dialog click listener that passes the click to the survey callback through
 * {@code onConfirm}, if there is a callback, and dismisses the dialog.
 */
public final class ActionButtonListener implements DialogInterface.OnClickListener {
  /**
   * Set once by the constructor; the fragment is read again on every click, so a survey set after
   * construction is still seen.
   */
  private AccessibleHatsBannerDialogFragment fragment;

  public ActionButtonListener(AccessibleHatsBannerDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // With no survey callback the click only dismisses the dialog.
    if (fragment.survey != null) {
      fragment.survey.onConfirm();
    }
    dialog.dismiss();
  }
}
