/*
 * Helpers for pinning home-screen shortcuts. On Android O and later they use the system
 * ShortcutManager, and on older releases they use the launcher's install-shortcut broadcast and
 * its permission.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public final class ShortcutUtils {
    public static Intent createPinShortcutIntent(Context context, ShortcutCompat shortcutInfo) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = context.getSystemService(ShortcutManager.class).createShortcutResultIntent(shortcutInfo.toShortcutInfo());
        }
        // Before O, or when the manager returns no intent, the shortcut fills in a blank intent.
        if (intent == null) {
            intent = new Intent();
        }
        return shortcutInfo.addToIntent(intent);
    }

    public static boolean isPinShortcutSupported(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getSystemService(ShortcutManager.class).isRequestPinShortcutSupported();
        }
        // The app must itself hold the install permission (0 is PERMISSION_GRANTED) before any
        // receiver is checked.
        if (ContextCompat.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT") == 0) {
            List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(new Intent("com.android.launcher.action.INSTALL_SHORTCUT"), 0);
            for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
                String permission = resolveInfo.activityInfo.permission;
                // A receiver is usable if it needs no permission, or only the install-shortcut
                // permission that the app holds.
                if (TextUtils.isEmpty(permission) || "com.android.launcher.permission.INSTALL_SHORTCUT".equals(permission)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
