/*
 * Constant state for CountBadgeDrawable that reports no changing configurations; newDrawable hands
 * back the same drawable instance it wraps, so copies share one paint and its alpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;

final class CountBadgeConstantState extends ConstantState {
  private CountBadgeDrawable drawable;

  CountBadgeConstantState(CountBadgeDrawable drawable) {
    this.drawable = drawable;
  }

  @Override
  public final int getChangingConfigurations() {
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    return this.drawable;
  }
}
