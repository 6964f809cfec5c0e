package unnamed;

import android.view.View;

/**
 * A view click listener that will not act on any views.
 */
public final class NoOpViewClickListener implements View.OnClickListener {
  /**
   * Ignores every click; the view is unused.
   */
  @Override
  public final void onClick(View view) {}
}
