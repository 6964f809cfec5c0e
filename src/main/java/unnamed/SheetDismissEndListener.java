/*
 * Animator listener that dismisses the given SheetFragment as a DialogFragment, so the dialog
 * closes only after the animation it is attached to has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;

/**
 * Listener for when the animator finishes animating, and dismisses the dialog.
 */
public final class SheetDismissEndListener extends AnimatorListenerAdapter {
  private SheetFragment sheet;

  public SheetDismissEndListener(SheetFragment sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ((DialogFragment) sheet).dismiss();
  }
}
