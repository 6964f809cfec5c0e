// Stand-in for the support library's NavUtils: an activity's parent, as the manifest declares it.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/** Reads parentActivityName, or the meta-data "android.support.PARENT_ACTIVITY", of an activity. */
public final class ActivityParents {
  private ActivityParents() {}

  /**
   * An intent for the parent of {@code component}; null when it declares none. A parent that has
   * no parent itself is started as the main activity of a task.
   */
  public static Intent getParentIntent(Context context, ComponentName component)
      throws PackageManager.NameNotFoundException {
    String parent = getParentActivityName(context, component);
    if (parent == null) {
      return null;
    }
    ComponentName target = new ComponentName(component.getPackageName(), parent);
    return getParentActivityName(context, target) == null
        ? Intent.makeMainActivity(target)
        : new Intent().setComponent(target);
  }

  /** The class name of the declared parent of {@code component}, or null. */
  public static String getParentActivityName(Context context, ComponentName component)
      throws PackageManager.NameNotFoundException {
    ActivityInfo info = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
    if (info.parentActivityName != null) {
      return info.parentActivityName;
    }
    if (info.metaData == null) {
      return null;
    }
    String parent = info.metaData.getString("android.support.PARENT_ACTIVITY");
    if (parent == null) {
      return null;
    }
    return parent.charAt(0) == '.' ? context.getPackageName() + parent : parent;
  }
}
