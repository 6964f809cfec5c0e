// Stand-in for the support library's ShortcutInfoCompat (relocated): the members this app calls.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.text.TextUtils;

public class ShortcutCompat {
  public Context context;
  public String id;
  public Intent[] intents;
  public CharSequence shortLabel;
  public IconCompat icon;

  ShortcutCompat() {}

  /** The framework shortcut (API 25 and up) for this one. */
  public ShortcutInfo toShortcutInfo() {
    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id)
        .setShortLabel(shortLabel)
        .setIntents(intents);
    if (icon != null) {
      builder.setIcon(icon.toIcon());
    }
    return builder.build();
  }

  /**
   * Fills a legacy install-shortcut broadcast: the last intent is the one the shortcut starts.
   * Returns the same intent.
   */
  public Intent addToIntent(Intent outIntent) {
    outIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intents[intents.length - 1])
        .putExtra(Intent.EXTRA_SHORTCUT_NAME, shortLabel.toString());
    if (icon != null) {
      icon.addToShortcutIntent(outIntent);
    }
    return outIntent;
  }

  /** Collects a shortcut's values into {@link #info}; {@link #build} hands it out. */
  public static class ShortcutBuilder {
    public final ShortcutCompat info = new ShortcutCompat();

    public ShortcutBuilder(Context context, String id) {
      info.context = context;
      info.id = id;
    }

    public ShortcutCompat build() {
      if (TextUtils.isEmpty(info.shortLabel)) {
        throw new IllegalArgumentException("Shortcut must have a non-empty label");
      }
      if (info.intents == null || info.intents.length == 0) {
        throw new IllegalArgumentException("Shortcut must have an intent");
      }
      return info;
    }
  }
}
