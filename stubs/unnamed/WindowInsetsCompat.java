// Stand-in for the support library's WindowInsetsCompat (relocated): wraps the framework's WindowInsets.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompat {
  /** The framework's WindowInsets this wraps. */
  public final Object mInsets;

  public WindowInsetsCompat(Object insets) {
    this.mInsets = insets;
  }

  /**
   * The support library gives 0 below API 20; this stub always casts to the framework's
   * WindowInsets.
   */
  public int getSystemWindowInsetTop() {
    return ((WindowInsets) mInsets).getSystemWindowInsetTop();
  }

  public int getSystemWindowInsetLeft() {
    return ((WindowInsets) mInsets).getSystemWindowInsetLeft();
  }

  public int getSystemWindowInsetRight() {
    return ((WindowInsets) mInsets).getSystemWindowInsetRight();
  }

  public int getSystemWindowInsetBottom() {
    return ((WindowInsets) mInsets).getSystemWindowInsetBottom();
  }

  public boolean isConsumed() {
    return ((WindowInsets) mInsets).isConsumed();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WindowInsetsCompat)) {
      return false;
    }
    Object other = ((WindowInsetsCompat) o).mInsets;
    return mInsets == null ? other == null : mInsets.equals(other);
  }

  @Override
  public int hashCode() {
    return mInsets == null ? 0 : mInsets.hashCode();
  }
}
