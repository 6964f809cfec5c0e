/*
 * Base type for one choice in an open-with list. Each option holds its display info, a non-null
 * key and an enabled flag; OpenerInfo carries the label, icon and description, and its create
 * method reads them from an activity through the package manager. createAdapter wraps a list of
 * options in a SimpleAdapter whose single column carries the whole option, which the shared view
 * binder then draws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.SimpleAdapter;
import android.widget.SimpleAdapter.ViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class OpenerOption implements DocumentOpenTaskFactory {

  static final class OpenerInfo {
    public final CharSequence label;
    public final Drawable icon;
    public final String description;

    /**
     * Label and description must be non-null and throw NullPointerException otherwise; the icon is
     * stored unchecked, so it may be null.
     */
    public OpenerInfo(Drawable icon, CharSequence label, String description) {
      this.icon = icon;
      if (label == null)
      {
        throw new NullPointerException();
      }
      this.label = label;
      if (description == null)
      {
        throw new NullPointerException();
      }
      this.description = description;
    }

    // Returns null when the activity is disabled, has no label or its icon cannot be found.
    static OpenerInfo create(PackageManager packagemanager, ActivityInfo activityinfo,
        String s)
    {
      OpenerInfo openerinfo;
      // A null activity info is checked first, so the enabled fields are never read on it.
      if (activityinfo == null || !activityinfo.enabled || !activityinfo.applicationInfo.enabled)
      {
        openerinfo = null;
      } else
      {
        CharSequence charsequence = activityinfo.loadLabel(packagemanager);
        if (charsequence == null)
        {
          openerinfo = null;
        } else
        {
          ComponentName componentname = new ComponentName(activityinfo.packageName,
              activityinfo.name);
          try
          {
            openerinfo = new OpenerInfo(packagemanager.getActivityIcon(componentname), charsequence, s);
          }
          catch (NameNotFoundException namenotfoundexception)
          {
            openerinfo = null;
          }
        }
      }
      return openerinfo;
    }

    @Override
    public final String toString()
    {
      return label.toString();
    }
  }


  /**
   * One binder instance is shared by every adapter this class creates.
   */
  private static ViewBinder viewBinder = new OpenerViewBinder();
  /**
   * Read by EnabledPredicate to keep only enabled options.
   */
  public final boolean enabled;
  public final String key;
  public final OpenerInfo info;

  /**
   * Info and key are required; a null in either throws NullPointerException before enabled is set.
   */
  protected OpenerOption(OpenerInfo openerinfo, String s, boolean flag)
  {
    if (openerinfo == null)
    {
      throw new NullPointerException();
    }
    info = openerinfo;
    if (s == null)
    {
      throw new NullPointerException();
    }
    key = s;
    enabled = flag;
  }

  public abstract boolean isAvailable(boolean flag, boolean flag1);

  public static BaseAdapter createAdapter(Context context, List<? extends OpenerOption> list)
  {
    ArrayList arraylist = new ArrayList();
    // Each row is a one-entry map from "key" to the option itself, so the binder receives the
    // whole OpenerOption; three options give three single-entry maps.
    for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(Collections
        .singletonMap("key", (OpenerOption)iterator.next())))
    {
    }
    // The one "key" column is bound to one view id inside the row layout; both are resource
    // constants.
    SimpleAdapter simpleadapter = new SimpleAdapter(context, arraylist,
        2130968870, new String[] {
          "key"
        }, new int[] {
          2131690330
        });
    // The shared binder draws icon, label and description from the option in place of
    // SimpleAdapter's default binding.
    simpleadapter.setViewBinder(viewBinder);
    return simpleadapter;
  }

  @Override
  public String toString()
  {
    // Gives the label text, through OpenerInfo.toString.
    return info.toString();
  }

}
