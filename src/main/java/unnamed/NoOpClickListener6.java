package unnamed;

import android.view.View;

// An onClick method which does nothing.
public final class NoOpClickListener6 implements View.OnClickListener {
  /**
   * Ignores every click.
   */
  @Override
  public final void onClick(View view) {}
}
