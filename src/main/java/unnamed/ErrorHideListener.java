package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TextInputLayout;
import android.view.View;

/**
 * An animator listener that sets the text of the layout's view and hides it when the animation
 * ends.
 */
public final class ErrorHideListener extends AnimatorListenerAdapter {

  /**
   * The layout whose view named e is updated once the hide animation finishes.
   */
  private final TextInputLayout layout;
  private final CharSequence text;

  public ErrorHideListener(TextInputLayout layout, CharSequence text) {
    this.layout = layout;
    this.text = text;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // The text is set only after the animation ends, so the old text stays visible while it runs.
    layout.mErrorView.setText(text);
    layout.mErrorView.setVisibility(View.INVISIBLE);
  }

}
