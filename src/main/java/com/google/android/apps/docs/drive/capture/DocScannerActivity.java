package com.google.android.apps.docs.drive.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.ApplicationComponentHolder;
import unnamed.BaseDocActivity;
import unnamed.LauncherShortcutContextHolder;
import unnamed.DataProvider;
import unnamed.DocScannerInjector;
import unnamed.DocScannerLauncher;
import unnamed.PopupController;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;

/**
 * Scans a document into Drive: once the camera permission is granted, {@link DocScannerLauncher}
 * picks the account (the "accountName" extra, else the last upload account, else the first one on
 * the device) and the target folder ("collectionEntrySpec") and opens the scanner's capture screen.
 */
public class DocScannerActivity extends BaseDocActivity {

  /** Logged when the account was not given and a fallback account was taken. */
  public static final TrackerEvent cameraTaskDescription = event("docScanner", "accountFallback");

  /** Logged when the capture screen is opened. */
  public static final TrackerEvent scanTaskDescription = event("docScanner", "scan");

  /** The scanner's capture screen (the manifest's com.google.bionics.scanner.CaptureActivity). */
  public static final Class<? extends Activity> captureActivityClass = captureActivity();

  @Inject public UiEventTracker eventLogger;
  @Inject public DataProvider permissionHelper;
  @Inject public PopupController shareHelper;
  @Inject public LauncherShortcutContextHolder scanHelper;
  public AccountId accountId;
  public EntrySpec entrySpec;

  /** Scans into the account's root. */
  public static Intent createIntent(Context context, AccountId accountId) {
    return createIntent(context, accountId, null);
  }

  /** Scans into the given folder of the account. */
  public static Intent createIntent(Context context, AccountId accountId, EntrySpec collectionEntrySpec) {
    Intent intent = new Intent(context, DocScannerActivity.class);
    // DocScannerLauncher opens the capture screen only for SEND.
    intent.setAction("android.intent.action.SEND");
    if (accountId != null) {
      intent.putExtra("accountName", accountId.name);
    }
    if (collectionEntrySpec != null) {
      intent.putExtra("collectionEntrySpec", collectionEntrySpec);
    }
    return intent;
  }

  /** Whether the device has a camera to scan with. */
  public static boolean isCameraAvailable(Context context) {
    return context.getPackageManager().hasSystemFeature("android.hardware.camera");
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    permissionHelper.requestPermission("android.permission.CAMERA",
        new DocScannerLauncher(this, getIntent(), bundle));
  }

  /**
   * The capture screen's answer (request 1): with RESULT_OK its data is the scanned PDF, which
   * goes to the upload screen under the scan's title, into the target folder when there is one;
   * the upload copies the file and deletes the scanner's copy. Either way this screen ends.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != 1) {
      return;
    }
    if (resultCode == RESULT_OK && data != null && data.getData() != null) {
      Intent upload = UploadMenuActivity.createSendIntentWithSubject(this, data.getData(),
          "application/pdf", data.getStringExtra("SAVED_INSTANCE_DOC_TITLE"), accountId, true);
      if (entrySpec != null) {
        upload.putExtra("collectionEntrySpec", entrySpec);
      }
      startActivity(upload);
    }
    setResult(resultCode);
    finish();
  }

  @Override
  protected void injectMembers() {
    if (ApplicationComponentHolder.instance == null) {
      throw new IllegalStateException();
    }
    ((DocScannerInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this))
        .inject(this);
  }

  private static TrackerEvent event(String category, String action) {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.category = category;
    builder.action = action;
    return builder.build();
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> captureActivity() {
    try {
      return (Class<? extends Activity>) Class.forName("com.google.bionics.scanner.CaptureActivity");
    } catch (ClassNotFoundException e) {
      // The scanner library's capture screen is not part of this build.
      return null;
    }
  }
}
