/*
 * Opens a Drive entry in another app and records which kind of app was available. openEntry first
 * builds an ACTION_VIEW intent from the resolver's content URI and the entry's mime type. If no
 * activity handles it, and the entry is not restricted and has a mime type, it falls back to a
 * DRIVE_OPEN intent whose URI carries the resource id. When any activity resolves, it starts the
 * intent and reports a documentOpener event through trackOpenEvent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.apps.docs.tracker.Tracker;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Use to open a document.
 */
public final class ExternalAppDocumentOpener {
  public final Context context;

  public final Tracker tracker;

  public final PackageInstallChecker accountManager;

  public final DefaultEntryActionPolicy entryStore;

  /** Whether the optional feature flags are present. */
  public final boolean isEnabled;

  public final FeatureChecker settings;

  public static Object sharedHandle;

  private DocumentUriResolver uriResolver;

  /** The Uri for drive open. */
  private static Uri DRIVE_OPEN_URI = Uri.parse("content://com.google.android.apps.drive/open");

  @Inject
  public ExternalAppDocumentOpener(Context context, PackageInstallChecker accountManager,
      DefaultEntryActionPolicy entryStore, DocumentUriResolver uriResolver,
      Optional<FeatureFlags> featureFlagsProvider, Tracker tracker, FeatureChecker settings) {
    this.context = context;
    this.tracker = tracker;
    this.accountManager = accountManager;
    this.entryStore = entryStore;
    this.uriResolver = uriResolver;
    // Only presence is kept; the FeatureFlags value itself is not stored.
    this.isEnabled = featureFlagsProvider.isPresent();
    this.settings = settings;
  }

  /**
   * Returns whether the given mime type is a native Google document type, i.e., a Docs,
   * Sheets or Slides doc.
   */
  static boolean isNativeGoogleDoc(String arg) {
    // Constant-first equals makes a null mime type return false instead of throwing.
    return "application/vnd.google-apps.document".equals(arg) ||
        "application/vnd.google-apps.spreadsheet".equals(arg) ||
        "application/vnd.google-apps.presentation".equals(arg);
  }

  /**
   * @param entry0 the entry to track
   * @param action0 the tracked action
   * @param value0 the tracked value
   */
  final void trackOpenEvent(EntryFields entry0, String action0, Long value0) {
    // The event uses a UI session for the entry's account, the entry's mime type as label and the
    // caller's value; openEntry passes the number of matching activities.
    TrackerSession session = TrackerSession.forAccount(entry0.getEntryAccountId(),
        Tracker.TrackerSessionType.UI);
    Tracker tracker0 = tracker;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.category = "documentOpener";
    builder.action = action0;
    builder.label = entry0.getMimeType();
    builder.value = value0;
    tracker0.trackEventWithParams(session, builder.build());
  }

  final boolean openEntry(EntryFields entry1) {

    // Stays true unless neither intent resolves to any activity.
    boolean flag = true;

    Intent intent = new Intent(Intent.ACTION_VIEW);
    DocumentUriResolver uriResolver0 = uriResolver;
    Intent viewIntent = intent;
    // The view URI comes from the file store keyed by entry spec, not from the resource id.
    Uri uri = uriResolver0.fileStore.getUriForEntrySpec(entry1.getEntrySpec());
    viewIntent.setDataAndType(uri, entry1.getMimeType());

    PackageManager packageManager = context.getPackageManager();
    List list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

    // If no app handles the view intent, try the Drive open intent.
    if ((list == null || list.isEmpty())
        && !entry1.isRestricted()
        && entry1.getMimeType() != null) {

      // crash checks.
      boolean notRestricted = !entry1.isRestricted();
      if (!notRestricted) {
        throw new IllegalArgumentException(String.valueOf("Entry must not be local only"));
      }
      boolean hasMimeType = entry1.getMimeType() != null;
      if (!hasMimeType) {
        throw new IllegalArgumentException(String.valueOf("Entry must have mime type"));
      }

      String resourceId = entry1.getResourceId();
      String mimeType = entry1.getMimeType();
      Intent driveOpenIntent = new Intent("com.google.android.apps.drive.DRIVE_OPEN");
      Uri uri0 = DRIVE_OPEN_URI;
      Uri driveUri = uri0.buildUpon()
          .appendPath(resourceId)
          .build();
      Intent intent2 = driveOpenIntent;
      Uri uri2 = driveUri;
      String s3 = mimeType;
      intent2.setDataAndType(uri2, s3);
      // Reassigning intent keeps the later startActivity on the same intent that produced the
      // current list.
      intent = driveOpenIntent;
      list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    // Tracker.
    String label = null;
    if (list != null && list.size() > 0) {

      boolean found3rdPartyApp = false;
      boolean foundGoogleApp = false;
      Iterator it = list.iterator();
      while (it.hasNext()) {
        Object objApp = it.next();
        ResolveInfo app = (ResolveInfo) objApp;
        String packageName = app.activityInfo.packageName;
        // Any package name starting with com.google counts as a Google app; all others count as
        // third party.
        String googlePrefix = packageName.startsWith("com.google") ? "1" : "0";
        if (googlePrefix.equals("1")) {
          foundGoogleApp = true;
        } else {
          found3rdPartyApp = true;
        }
      }

      // Determine which open event should be tracked.
      if (foundGoogleApp) {
        if (found3rdPartyApp) {
          label = "openAnyApp";
        } else {
          label = "openGoogleApp";
        }
      } else {
        label = "open3rdPartyApp";
      }
      // If startActivity throws, no event is tracked and the exception reaches the caller.
      context.startActivity(intent);
      this.trackOpenEvent(entry1, label, Long.valueOf(list.size()));

    } else {
      // Nothing is started or tracked when neither query found an activity.
      flag = false;
    }

    return flag;
  }

}
