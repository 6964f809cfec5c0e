// Stand-in for the support library's TintAwareDrawable: a drawable that takes a tint itself.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A drawable tinted through these calls on platforms whose drawables do not tint. */
public interface TintableDrawable {
  void setTint(int tint);

  void setTintList(ColorStateList tint);

  void setTintMode(PorterDuff.Mode tintMode);
}
