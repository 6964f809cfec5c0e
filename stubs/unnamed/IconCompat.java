// Stand-in for the support library's IconCompat (relocated): an icon given as a bitmap or a resource, for shortcuts.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
  /** The kind of icon: TYPE_BITMAP uses {@link #b}, TYPE_RESOURCE uses {@link #resId}. */
  public static final int TYPE_BITMAP = 1;
  public static final int TYPE_RESOURCE = 2;

  public final int type;
  public Bitmap b;
  public int resId;
  public Context context;

  public IconCompat(int type) {
    this.type = type;
  }

  /** The framework icon for this one. */
  public Icon toIcon() {
    switch (type) {
      case TYPE_BITMAP:
        return Icon.createWithBitmap(b);
      case TYPE_RESOURCE:
        return Icon.createWithResource(context, resId);
      default:
        throw new IllegalArgumentException("Unknown icon type " + type);
    }
  }

  /** Puts this icon into a legacy install-shortcut intent. */
  public void addToShortcutIntent(Intent intent) {
    switch (type) {
      case TYPE_BITMAP:
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, b);
        break;
      case TYPE_RESOURCE:
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
            Intent.ShortcutIconResource.fromContext(context, resId));
        break;
      default:
        throw new IllegalArgumentException("Unknown icon type " + type);
    }
  }
}
