/*
 * Offers an open-with action that hands a file to another app through a VIEW intent. If the local
 * display URI passes isDocsAppContentUri and the mime type maps to DOC, SHEET or SLIDE, it
 * launches an edit-mode intent on that URI with no fetch. A download-restricted file is instead
 * opened through its remote display URI. Any other file goes to FetchingActionHandler's execute,
 * and handleUri then opens a chooser. isEnabledFor checks the same cases in advance by asking
 * whether some app can resolve the intent that case would send.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;
import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.client.FileFlag;
import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.fetcher.FileProvider;
import com.google.android.apps.viewer.tracker.ActionCode;

import java.util.Map;

final class OpenWithActionHandler extends FetchingActionHandler {
  OpenWithActionHandler(Activity activity, FetchingOpenableProvider fileProvider, SharedInstance analyticsConfig) {
    super(activity, fileProvider, analyticsConfig);
  }

  @Override
  public final boolean isRestricted() {
    return true;
  }

  /**
   * Returns null when the record has no remote display URI; otherwise it returns a VIEW intent on
   * that URI with no type set.
   */
  private static Intent buildViewIntent(FileRecord request) {
    AuthenticatedUri recordUri = FileProperty.remoteDisplayUri.readValue(request.bundle);
    if (recordUri != null) {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(recordUri.uri);
      return intent;
    }
    return null;
  }

  /**
   * Launch EditIntent for google editors
   */
  public static boolean launchEditIntent(Uri fileUri, String mimeType, Activity activity,
      String logTag, int chooserTitleId) {
    String.format("Firing VIEW intent for Google Editors content uri: %s, mime-type=%s", fileUri,
        mimeType);
    // The editMode extra asks the receiving app for editing, and flag 1
    // (FLAG_GRANT_READ_URI_PERMISSION) lets the chosen app read the content URI.
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setDataAndType(fileUri, mimeType);
    intent.putExtra("editMode", true);
    intent.setFlags(1);
    // Returns launch's result for a chooser built around the intent and titled with the given
    // string resource.
    return ActivityLauncher.launch(activity, logTag, ActivityLauncher.resolveIntentWithTitle(intent,
        activity, ((Context) activity).getResources().getString(chooserTitleId), true));
  }

  @Override
  protected final ActionCode getActionCode(FileRecord request) {
    return ActionCode.ACTION_OPEN_WITH;
  }

  @Override
  protected final String getName() {
    return "OpenWithActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord request, Resumable fragment) {
    if (request == null) {
      return false;
    }
    Uri requestUri = FileProperty.localDisplayUri.readValue(request.bundle);
    String requestMimeType = FileProperty.mimeType.readValue(request.bundle);
    boolean bool1 = false;
    // The editor shortcut needs no fetch, so it is enabled even when the inherited check would
    // refuse.
    if (DriveUriUtils.isDocsAppContentUri(requestUri)) {
      Map fileTypes = MimeTypeConfig.load(activity).mappings.fileTypes;
      // Only the part before the first semicolon keys the type map, so "text/plain;charset=utf-8"
      // is looked up as "text/plain". A null mime type looks up null, and an unmapped key becomes
      // UNKNOWN.
      String mimeType1 = requestMimeType == null ? null : requestMimeType.split(";")[0];
      FileType fileType = (FileType) fileTypes.get(mimeType1);
      if (fileType == null) {
        fileType = FileType.UNKNOWN;
      }
      bool1 = (fileType == FileType.DOC) || (fileType == FileType.SHEET) || (fileType == FileType.SLIDE);
    }
    if (bool1) {
      return true;
    }
    if (super.isEnabledFor(request, fragment)) {
      // A dummy URI carrying the file's mime type lets the resolver test whether any app views
      // that type before the file is fetched.
      Uri fileUri = FileProvider.buildDummyUri(activity, FileProperty.mimeType.readValue(request.bundle));
      String mimeType2 = FileProperty.mimeType.readValue(request.bundle);
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setDataAndType(fileUri, mimeType2);
      intent.setFlags(1);
      if (ActivityLauncher.resolveIntent(intent, activity, false) != null) {
        return true;
      }
      // Test the DOWNLOAD_RESTRICTED bit of the file's flags.
      if ((FileProperty.fileFlags.readValue(request.bundle).longValue()
          & 1L << FileFlag.DOWNLOAD_RESTRICTED.ordinal()) != 0L) {
        // If no app takes the dummy URI, a restricted file can still qualify when some app can
        // view its remote display URI.
        if (ActivityLauncher.resolveIntent(buildViewIntent(request), activity, false) != null) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.OPEN_WITH;
  }

  @Override
  public final int getMenuId() {
    return R.id.action_open_with;
  }

  @Override
  public final boolean execute(FileRecord request, Resumable fragment) {
    if (request == null) {
      return false;
    }
    Uri requestUri = FileProperty.localDisplayUri.readValue(request.bundle);
    String requestMimeType = FileProperty.mimeType.readValue(request.bundle);
    boolean bool1 = false;
    if (DriveUriUtils.isDocsAppContentUri(requestUri)) {
      Map fileTypes = MimeTypeConfig.load(activity).mappings.fileTypes;
      String mimeType1 = requestMimeType == null ? null : requestMimeType.split(";")[0];
      FileType fileType = (FileType) fileTypes.get(mimeType1);
      if (fileType == null) {
        fileType = FileType.UNKNOWN;
      }
      bool1 = (fileType == FileType.DOC) || (fileType == FileType.SHEET) || (fileType == FileType.SLIDE);
    }
    // The edit intent is fired and ends the method; the restricted check and the default fetch
    // are skipped.
    if (bool1) {
      return launchEditIntent(requestUri, FileProperty.mimeType.readValue(request.bundle), activity,
          getName(), R.string.title_chooser_open_with);
    }
    // Test the DOWNLOAD_RESTRICTED bit of the file's flags.
    if ((FileProperty.fileFlags.readValue(request.bundle).longValue()
        & 1L << FileFlag.DOWNLOAD_RESTRICTED.ordinal()) != 0L) {
      // In this branch the file is not fetched here; the remote display URI is handed to a viewer
      // instead.
      Intent intent = buildViewIntent(request);
      if (ActivityLauncher.launch(activity, getName(), intent)) {
        return true;
      }
      // When no app takes the intent, a toast names the intent through describe and the action
      // reports failure.
      ToastOptions toastOptions = this.executor;
      Activity activity = this.activity;
      Object[] args = new Object[1];
      args[0] = ActivityLauncher.describe(intent);
      Toast.makeText(activity, activity.getString(R.string.no_activity_handling_url, args),
          toastOptions.duration).show();
      return false;
    } else {
      // Files that are neither editor content nor restricted go through the inherited fetching
      // path.
      return super.execute(request, fragment);
    }
  }

  @Override
  public final boolean handleUri(FileRecord request, Resumable fragment, Uri fileUri) {
    String.format("Creating open-with intent: " + "uri=%s, mime-type=%s", new Object[] {
          fileUri, FileProperty.mimeType.readValue(request.bundle)});
    // Builds the same VIEW intent as the enablement probe, now on the real fetched URI. It returns
    // false without launching when resolveIntentWithTitle yields null.
    String mimeType = FileProperty.mimeType.readValue(request.bundle);
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setDataAndType(fileUri, mimeType);
    intent.setFlags(1);
    Activity activity1 = activity;
    Intent chooserIntent = ActivityLauncher.resolveIntentWithTitle(intent, activity1,
         activity1.getResources().getString(R.string.title_chooser_open_with), false);
    if (chooserIntent != null) {
      // The launch result is ignored, so true here only means a chooser intent was built.
      ActivityLauncher.launch(this.activity, getName(), chooserIntent);
      return true;
    } else {
      return false;
    }
  }
}
