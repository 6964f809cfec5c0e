/*
 * Picks a browser activity for opening a URI and returns an explicit VIEW intent aimed at it, or
 * null when nothing handles http links. buildViewIntent asks the package manager which activities
 * handle a fixed http URI. It then scans that list in up to four passes, each stopping at its
 * first hit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class BrowserIntentFactory {
    /**
     * Taken from the injected context once, at construction.
     */
    private PackageManager packageManager;

    @Inject
    public BrowserIntentFactory(Context context) {
        this.packageManager = context.getPackageManager();
    }
public final Intent buildViewIntent(Uri uri) {
    ResolveInfo resolveInfo = null;
    // The fixed http URI is used only to discover handlers; the returned intent carries the
    // caller's uri instead.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://this.is-a-simple-domain-xyzzy.name"));
    List<ResolveInfo> queryIntentActivities = this.packageManager.queryIntentActivities(intent, 0);
    // Preference order: default handler, Chrome, stock browser, then any handler.
    if (!queryIntentActivities.isEmpty()) {
        Iterator it = queryIntentActivities.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo2 = (ResolveInfo) it.next();
            // isDefault comes from the resolved filter. Entries without activityInfo are never
            // chosen in any pass.
            if (resolveInfo2.activityInfo != null && resolveInfo2.isDefault) {
                resolveInfo = resolveInfo2;
                break;
            }
        }
        ResolveInfo resolveInfo3;
        Iterator it2;
        if (resolveInfo == null) {
            it2 = queryIntentActivities.iterator();
            while (it2.hasNext()) {
                resolveInfo3 = (ResolveInfo) it2.next();
                // Each later pass runs only while nothing has been chosen, so list order matters
                // within a pass but not across passes. A match for this pass's package wins over
                // one for the next pass's package, even when it comes later in the list.
                if (resolveInfo3.activityInfo != null && resolveInfo3.activityInfo.packageName != null && resolveInfo3.activityInfo.packageName.equals("com.android.chrome")) {
                    resolveInfo = resolveInfo3;
                    break;
                }
            }
        }
        if (resolveInfo == null) {
            it2 = queryIntentActivities.iterator();
            while (it2.hasNext()) {
                resolveInfo3 = (ResolveInfo) it2.next();
                if (resolveInfo3.activityInfo != null && resolveInfo3.activityInfo.packageName != null && resolveInfo3.activityInfo.packageName.equals("com.android.browser")) {
                    resolveInfo = resolveInfo3;
                    break;
                }
            }
        }
        if (resolveInfo == null) {
            it2 = queryIntentActivities.iterator();
            while (it2.hasNext()) {
                resolveInfo3 = (ResolveInfo) it2.next();
                if (resolveInfo3.activityInfo != null) {
                    resolveInfo = resolveInfo3;
                    break;
                }
            }
        }
    }
    if (resolveInfo == null) {
        return null;
    }
    ActivityInfo activityInfo = resolveInfo.activityInfo;
    Intent intent2 = new Intent("android.intent.action.VIEW", uri);
    // Setting both package and class makes the intent explicit, so it goes to that one activity.
    intent2.setPackage(activityInfo.packageName);
    intent2.setClassName(activityInfo.packageName, activityInfo.name);
    return intent2;
}
}
