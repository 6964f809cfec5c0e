package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.tracker.Category;

import java.util.HashSet;
import java.util.Set;

/**
 * A helper class for handling link click events from a viewer.
 */
public final class LinkHelper {
    /**
     * Only these schemes may be opened by openLink; others are silently ignored.
     */
    private static Set<String> allowedSchemes;

    static {
        Set<String> schemes = new HashSet<String>();
        schemes.add("http");
        schemes.add("https");
        schemes.add("mailto");
        schemes.add("tel");
        allowedSchemes = schemes;
    }

    /**
     * Returns a display label for a link. Long http(s) links only show their
     * host.
     */
    public static String getLinkLabel(String address, Context context) {
        // Default to http if the link has no scheme.
        Uri uri = Uri.parse(address);
        // A link with no scheme is treated as http, e.g. "example.com" becomes "http:example.com".
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = uri.buildUpon().scheme("http").build();
        }
        String scheme = uri.getScheme();
        boolean isHttp = "http".equals(scheme) || "https".equals(scheme);
        String schemeSpecific = uri.getSchemeSpecificPart().replaceFirst("^//", "");
        if (schemeSpecific == null) {
            address = uri.toString();
            Object[] objArr = new Object[1];
            objArr[0] = address;
            return context.getString(2131886433, objArr);
        }
        String host = uri.getHost();
        // True when the part holds more than the host, e.g. a path or query after it.
        boolean isExternal = isHttp && host != null && host.length() < schemeSpecific.length();
        // If it looks long, just show the host.
        if (isHttp && schemeSpecific.length() > 40) {
            if (isExternal) {
                Object[] objArr2 = new Object[0x1];
                objArr2[0] = host;
                return context.getString(2131886434, objArr2);
            }
        }
        // Otherwise, construct a nice label.
        if (isHttp) {
            Object[] objArr3 = new Object[0x1];
            objArr3[0] = schemeSpecific;
            return context.getString(2131886433, objArr3);
        } else {
            if ("mailto".equals(scheme)) {
                Object[] objArr4 = new Object[1];
                objArr4[0] = schemeSpecific;
                return context.getString(2131886413, objArr4);
            } else {
                if ("tel".equals(scheme)) {
                    Object[] objArr5 = new Object[1];
                    objArr5[0] = schemeSpecific;
                    return context.getString(2131886428, objArr5);
                }
            }
        }
        // Just show the full URI.
        address = uri.toString();
        Object[] objArr6 = new Object[1];
        objArr6[0] = address;
        return context.getString(2131886433, objArr6);
    }

    /**
     * Tries to follow a hyperlink from a viewer (if the scheme is allowed) and
     * tracks the click.
     */
    public static void openLink(String address, Activity activity) {
        Uri fullUri = Uri.parse(address);
        // Default to http if the link has no scheme.
        if (TextUtils.isEmpty(fullUri.getScheme())) {
            fullUri = fullUri.buildUpon().scheme("http").build();
        }
        String scheme = fullUri.getScheme();
        if (allowedSchemes.contains(scheme)) {
            PackageManager packageManager = activity.getPackageManager();
            Intent openLink = new Intent("android.intent.action.VIEW", fullUri);
            // Only launch when some activity can handle the link.
            if (!packageManager.queryIntentActivities(openLink, 0).isEmpty()) {
                ActivityLauncher.launch(activity, "ExternalLinks", openLink);
            }
            TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
            ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
            // The default code is always replaced by the action's code below.
            Integer defaultEventCode = 59000;
            if (defaultEventCode == null) {
                throw new NullPointerException("Null eventCode");
            }
            builder.eventCode = defaultEventCode;
            ActionCode code = ActionCode.ACTION_CLICK_HYPERLINK;
            builder.category = Category.ACTION;
            builder.action = code.label;
            Integer eventCode = code.code;
            // Tracking throws if the action has no event code.
            if (eventCode == null) {
                throw new NullPointerException("Null eventCode");
            }
            builder.eventCode = eventCode;
            tracker.trackEvent(builder.build());
        }
    }
}
