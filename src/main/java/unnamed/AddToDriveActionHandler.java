/*
 * Sends the current file to an activity of a hard-coded package through a SEND intent pinned to
 * that activity. The item is visible only when this app's metadata sets enableAddToDrive and the
 * local display URI is not a docs-app URI. It is enabled only when that package has an activity
 * accepting the file's MIME type. Mail attachments are sent as message, part and account ids.
 * Other files go to the superclass's execute, while handleUri builds the same intent with a stream
 * extra for a given URI.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

import java.util.Iterator;

/**
 * An action handler that launches the "Add to Drive" action,
 * if it is available.
 */
final class AddToDriveActionHandler extends FetchingActionHandler {
  private Activity activity;

  AddToDriveActionHandler(Activity activity, FetchingOpenableProvider openableProvider, SharedInstance sharedInstance) {
    super(activity, openableProvider, sharedInstance);
    this.activity = activity;
  }

  /**
   * Queries activities that accept SEND for the MIME type and pins the intent to the first one
   * from the hard-coded package. Returns null when none exists, which isEnabledFor treats as
   * disabled.
   */
  private final Intent createSendIntent(String mimeType) {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType(mimeType);

    Iterator<ResolveInfo> it = this.activity.getPackageManager().queryIntentActivities(intent, 65536).iterator();
    while (true) {
      if (!it.hasNext()) {
        return null;
      }
      ResolveInfo next = it.next();
      if (next.activityInfo.applicationInfo.packageName.equals("com.google.android.apps.docs")) {
        intent.setComponent(new ComponentName("com.google.android.apps.docs", next.activityInfo.name));
        return intent;
      }
    }
  }

  /**
   * Reads the flag from this app's own application metadata; missing metadata or a failed lookup
   * leaves it false.
   */
  private final boolean isAddToDriveEnabled() {
    boolean enabled = false;
    try {
      Bundle metaData = this.activity.getPackageManager().getApplicationInfo(this.activity.getPackageName(), 128).metaData;
      enabled = metaData != null && metaData.getBoolean("enableAddToDrive", false);
    } catch (PackageManager.NameNotFoundException e) {
      Log.w(getName(), e.getMessage());
    }
    return enabled;
  }

  @Override
  protected final ActionCode getActionCode(FileRecord fileRecord) {
    // Records with an attachment message id are tracked under the mail-attachment action code, all
    // others under the plain one.
    if (fileRecord != null && FileProperty.attachmentMessageId.readValue(fileRecord.bundle) != null) {
      return ActionCode.ACTION_GMAIL_ADD_TO_DRIVE;
    }
    return ActionCode.ACTION_ADD_TO_DRIVE;
  }

  @Override
  protected final String getName() {
    return "AddToDriveActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
    if (fileRecord != null && createSendIntent(FileProperty.mimeType.readValue(fileRecord.bundle)) != null) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean handleUri(FileRecord fileRecord, Resumable resumable, Uri uri) {
    Intent intent = createSendIntent(FileProperty.mimeType.readValue(fileRecord.bundle));
    if (intent == null) {
      return false;
    }
    FetchingActionHandler.applyShareExtras(intent, fileRecord, resumable);
    FetchingActionHandler.putStreamExtra(intent, uri, fileRecord);
    return ActivityLauncher.launch(this.activity, getName(), intent);
  }

  @Override
  public final int getMenuId() {
    return 2131690567;
  }

  @Override
  public final boolean isVisible(FileRecord fileRecord) {
    boolean visible = false;
    if (fileRecord != null) {
      Uri uri = FileProperty.localDisplayUri.readValue(fileRecord.bundle);
      // Only a non-null docs-app URI hides the item; a record with no local display URI still
      // checks the metadata flag.
      if (!(uri != null && DocsAppUriUtils.isDocsAppUri(uri))) {
        visible = isAddToDriveEnabled();
      }
    }
    return visible;
  }

  @Override
  public final boolean execute(FileRecord fileRecord, Resumable resumable) {
    if (fileRecord == null) {
      return false;
    }
    // The last-use time is committed before either path launches, so it is stored even when the
    // launch fails.
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
    if (defaultSharedPreferences != null) {
      defaultSharedPreferences.edit().putLong("LastAddToDriveTime", System.currentTimeMillis()).commit();
    }
    String messageId = FileProperty.attachmentMessageId.readValue(fileRecord.bundle);
    // Attachments are sent by reference: the message id, part id and account name go in as extras
    // instead of file content.
    if (messageId != null) {
      String partId = FileProperty.attachmentPartId.readValue(fileRecord.bundle);
      String accountName = FileProperty.attachmentAccountId.readValue(fileRecord.bundle);
      Intent createSendIntent = createSendIntent(FileProperty.mimeType.readValue(fileRecord.bundle));
      FetchingActionHandler.applyShareExtras(createSendIntent, fileRecord, resumable);
      createSendIntent.putExtra("attachmentMessageId", messageId);
      createSendIntent.putExtra("attachmentPartId", partId);
      createSendIntent.putExtra("accountName", accountName);
      String.format("Add attachment to Drive (%s) %s/%s", accountName, messageId, partId);
      return ActivityLauncher.launch(this.activity, getName(), createSendIntent);
    }
    String fileName = String.valueOf(FileProperty.fileName.readValue(fileRecord.bundle));
    if (fileName.length() != 0) {
      "Add file to Drive ".concat(fileName);
    } else {
      new String("Add file to Drive ");
    }
    return super.execute(fileRecord, resumable);
  }

  @Override
  protected final FileAction getFileAction() {
    return FileAction.ADD_TO_DRIVE;
  }
}
