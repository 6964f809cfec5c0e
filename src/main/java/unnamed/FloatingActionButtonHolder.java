package unnamed;

import android.support.design.widget.FloatingActionButton;

/**
 * Gives a button's implementation access to the button it draws, for its shadow background and
 * padding.
 */
public final class FloatingActionButtonHolder {

  public final FloatingActionButton button;

  public FloatingActionButtonHolder(FloatingActionButton button) {
    this.button = button;
  }
}
