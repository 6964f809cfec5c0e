/*
 * Finds the installed activity that can handle a view intent and also declares comment support. It
 * asks the package manager for matching activities and skips any package for which
 * TrustedPackageChecker.isTrusted returns false. For each remaining activity it reads the
 * "notificationFeatures" meta-data as a comma-separated list. The first package whose list
 * contains "comment" is returned, and null is returned when none does.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import unnamed.Maps;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

public final class CommentPackageResolver
{
  private Context context;
  
  @Inject
  public CommentPackageResolver(Context paramContext, UnusedStubTwo paramUnusedStubTwo)
  {
    context = paramContext;
  }
  
  final String findCommentHandlerPackage(Intent paramIntent)
  {
    Iterator iterator = context.getPackageManager().queryIntentActivities(paramIntent, 131200).iterator();
    while (iterator.hasNext())
    {
      ResolveInfo info = (ResolveInfo)iterator.next();
      Context context = this.context;
      String packageName = info.activityInfo.packageName;
      TrustedPackageChecker checker = TrustedPackageChecker.getInstance(context);
      context.getPackageManager();
      if (!checker.isTrusted(packageName)) {
        continue;
      }
      Bundle metaData = info.activityInfo.metaData;
      Set<String> flags;
      if (metaData == null)
      {
        flags = Collections.emptySet();
      }
      else
      {
        // A missing key gives the empty default, which splits into one empty element, so "comment"
        // cannot match.
        String[] values = metaData.getString("notificationFeatures", "").split(",");
        flags = new HashSet<>(Maps.capacity(values.length));
        Collections.addAll(flags, values);
      }
      if (flags.contains("comment")) {
        return info.activityInfo.packageName;
      }
    }
    // A null result reaches createViewIntent, where setPackage(null) leaves the intent unpinned.
    return null;
  }
}
