package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A listener for changing layer type.
 */
public final class LayerTypeListener extends AnimatorListenerAdapter {
  private View view;

  /**
   * Constructs a {@link LayerTypeListener} on a view.
   *
   * @see View#setLayerType(int, android.graphics.Paint)
   */
  public LayerTypeListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Resetting at the end releases the hardware layer once the animation no longer needs it.
    view.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  @Override
  public void onAnimationStart(Animator animation) {
    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }
}
