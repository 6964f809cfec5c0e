/*
 * Interface for a controller that owns the current navigation path mode, tells listeners when it
 * changes, saves and restores it through a Bundle, and fills menus. The nested helper keeps
 * drawables and applies a shared alpha or tint to all of them.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Controls the navigation path mode and notifies listeners of mode changes.
 */
public interface SearchController {
  void saveState(Bundle bundle);

  NavigationPathElement.Mode getMode();

  void reset();

  boolean isActive();

  void addModeListener(ModeListener modeListener);

  void removeModeListener(ModeListener modeListener);

  void setMode(NavigationPathElement.Mode newMode);

  /**
   * Callback that is notified of mode changes for this controller.
   */
  interface ModeListener {
    void onModeChanged(NavigationPathElement.Mode mode);
  }

  void restoreState(Bundle bundle);

  void populateMenu(Menu menu, ImmutableSet<Integer> hiddenItemIds, boolean hideCurrentAccount);

  void onMenuItemSelected(MenuItem item);


  /**
   * Allows caller to set the alpha or tint color.
   */
  static final class DrawableTintHelper {
    public final List<Drawable> drawables;
    private int alpha;

    @Inject
    DrawableTintHelper() {this.drawables = new ArrayList<Drawable>(); this.alpha = 255; }

    /**
     * The fraction is scaled to 0–255 and clamped. For example, 0.5 gives round(127.5)=128, 1.2
     * gives 306 clamped to 255, and -0.1 gives 0.
     */
    public final void setAlphaFraction(float alphaFraction) {
      this.alpha = Math.max(0,
          Math.min(255, Math.round(255.0F * alphaFraction)));
      for (Drawable drawable : drawables) {
        drawable.setAlpha(alpha);
      }
    }

    /**
     * The color is not stored, so drawables added later stay untinted.
     */
    public final void setTintColor(int tintColor) {
      for (Drawable drawable : drawables) {
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
      }
    }

    /**
     * Null throws. A drawable added twice is held twice. Each new drawable takes the current
     * alpha.
     */
    public final void addDrawable(Drawable drawable) {
      if (drawable == null) {
        throw new NullPointerException();
      }
      drawables.add(drawable);
      drawable.setAlpha(this.alpha);
    }
  }

}
