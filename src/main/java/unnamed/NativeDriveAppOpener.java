package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link OpenerOption} to open a document using the Google Drive app.
 * The app is recognized by the custom {@link Intent} action it declares in
 * an intent filter.
 */
public final class NativeDriveAppOpener extends NativeAppDocumentOpener {
    private ComponentName componentName;
    private IntentUtils driveAppHelper;
    private static Uri OPEN_URI = Uri.parse("content://com.google.android.apps.drive/open");

    /**
     * @param openerInfo     Details of the app.
     * @param componentName  Component name of the app.
     * @param context        Android Context.
     * @param resolver       Used to authorize apps to access a file.
     * @param driveAppHelper When not null, the account is added to the open intent.
     * @param appName        Name of a registered app to use.
     */
    private NativeDriveAppOpener(OpenerOption.OpenerInfo openerInfo,
                                     ComponentName componentName, Context context,
                                     DriveAppAuthorizer resolver,
                                     IntentUtils driveAppHelper,
                                     String appName) {
        super(openerInfo, context, resolver, appName,
                "NativeDriveApp", true /* isNative */);
        this.componentName = componentName;
        this.driveAppHelper = driveAppHelper;
    }

    /**
     * Constructs an intent to invoke the drive app to open the specified entry.
     */
    private static Intent createOpenIntent(LegacyEntry entry) {
        String resourceId = entry.getResourceId();
        String contentType = entry.getMimeType();
        // Drive activities are found by this custom action; the data URI is OPEN_URI with the
        // resource id appended, e.g. ".../open/abc" for id "abc".
        Intent openIntent = new Intent("com.google.android.apps.drive.DRIVE_OPEN");
        openIntent.setDataAndType(OPEN_URI.buildUpon()
                .appendPath(resourceId).build(), contentType);
        openIntent.putExtra("resourceId", resourceId);
        return openIntent;
    }

    /**
     * Returns a {@link NativeDriveAppOpener} for each Drive app activity that
     * can open the entry and declares an app id in its metadata.
     *
     * @param entry          Entry to be opened in the target application.
     * @param context        Android Context.
     * @param resolver       Used to authorize apps to access a file.
     * @param driveAppHelper When not null, the account is added to the open intent.
     */
    public static List<NativeDriveAppOpener> findDriveApps(LegacyEntry entry,
                                                               Context context,
                                                               DriveAppAuthorizer resolver,
                                                               IntentUtils driveAppHelper) {
        Intent openIntent = createOpenIntent(entry);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities =
                packageManager.queryIntentActivities(openIntent, 0);
        List<NativeDriveAppOpener> openers = new ArrayList<>();
        for (ResolveInfo info : activities) {
            ComponentName componentName = new ComponentName(
                    info.activityInfo.packageName, info.activityInfo.name);
            try {
                ActivityInfo activityInfo = packageManager.getActivityInfo(componentName,
                        PackageManager.GET_META_DATA);
                OpenerOption.OpenerInfo openerInfo = OpenerOption.OpenerInfo.create(packageManager,
                        activityInfo, context.getString(
                                R.string.drive_native_open_option_title));
                String appName = null;
                // Only activities whose metadata value, once trimmed, starts with "id=" qualify; "
                // id=foo " gives app name "foo".
                if ((activityInfo != null) && (activityInfo.metaData != null)) {
                    String idMetaData = activityInfo.metaData
                            .getString("com.google.android.apps.drive.APP_ID");
                    if ((idMetaData != null) && idMetaData.trim().startsWith("id=")) {
                        appName = idMetaData.trim().substring(3);
                    }
                }
                // Activities with no opener info or no app id are skipped, so the list may be
                // empty.
                if ((openerInfo != null) && (appName != null)) {
                    openers.add(
                            new NativeDriveAppOpener(openerInfo, componentName,
                                    context, resolver, driveAppHelper,
                                    appName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                /* no-op */
            }
        }
        return openers;
    }

    @Override
    protected final Intent createIntent(LegacyEntry entry, Uri uri) {
        Intent openIntent = createOpenIntent(entry);
        // Pins the intent to the activity found at discovery, so another handler of the action
        // cannot receive it.
        openIntent.setComponent(componentName);
        // Only the helper's presence is checked; the static putAccountName is called, not a method
        // on the helper.
        if (driveAppHelper != null) {
            String accountName = entry.getEntryAccountId().name;
            IntentUtils.putAccountName(context, openIntent, accountName);
        }
        return openIntent;
    }
}
