/*
 * Dialog callbacks that drive DocScannerActivity start-up once the user answers. On confirm, it
 * first resolves an account: the intent extra, then the last upload account, then the first device
 * account. If none exists, it finishes with a message. It then reads the target folder. On a null
 * bundle with a SEND action and mounted external storage, it logs an event and launches the
 * capture activity for a result. On cancel, it sets a message and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.google.android.apps.docs.drive.capture.DocScannerActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.preferences.UploadHistoryReader;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Iterator;

public final class DocScannerLauncher implements DataProvider.DialogCallbacks {
    private Intent intent;
    private Bundle bundle;
    private DocScannerActivity activity;

    public DocScannerLauncher(DocScannerActivity activity, Intent intent, Bundle bundle) {
        this.activity = activity;
        this.intent = intent;
        this.bundle = bundle;
    }

    @Override
    public final void onConfirm() {
        Intent captureIntent = null;
        DocScannerActivity docScannerActivity = activity;
        Intent intent = this.intent;
        Bundle bundle = this.bundle;
        String accountName = intent.getStringExtra("accountName");
        // A missing extra gives a null account, which starts the fallback chain below.
        AccountId accountId = accountName == null ? null : new AccountId(accountName);
        docScannerActivity.accountId = accountId;
        if (docScannerActivity.accountId == null) {
            // The account last stored in the upload history preferences is tried next.
            String lastAccountName = new UploadHistoryReader(docScannerActivity).preferences.getString("last-account", null);
            AccountId lastAccountId = lastAccountName == null ? null : new AccountId(lastAccountName);
            if (lastAccountId == null) {
                // Fall back to the first account known on the device
                Iterator iterator = AccountIntents.getAccounts(docScannerActivity).iterator();
                lastAccountId = (AccountId) (iterator.hasNext() ? iterator.next() : null);
            }
            docScannerActivity.accountId = lastAccountId;
            (new Object[1])[0] = docScannerActivity.accountId;
            // With no account from any source, the activity finishes with result code 0 and a
            // message set on shareHelper.
            if (docScannerActivity.accountId == null) {
                if (6 >= LogConfig.level) {
                    Log.e("DocScannerActivity", "No account found.");
                }
                docScannerActivity.setResult(0);
                docScannerActivity.shareHelper.setMessage(((Activity) docScannerActivity).getString(2131886918));
                ((Activity) docScannerActivity).finish();
                return;
            }
            // This event is tracked only when the account came from a fallback, not from the
            // intent extra.
            UiEventTracker activityTracker2 = docScannerActivity.eventLogger;
            TrackerEvent accountEvent = DocScannerActivity.cameraTaskDescription;
            activityTracker2.tracker.trackEventWithParams(
                    new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), accountEvent);
        }
        // The folder spec is read on every confirm. Everything after it runs only when the bundle
        // is null.
        docScannerActivity.entrySpec = (EntrySpec) intent.getParcelableExtra("collectionEntrySpec");
        if (bundle == null) {
            // Only a SEND intent leads to a capture. Any other action finishes the activity
            // without launching one.
            if ("android.intent.action.SEND".equals(intent.getAction())) {
                // Capture needs mounted external storage. Otherwise a storage message is set and
                // the activity finishes without launching capture.
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    if (5 >= LogConfig.level) {
                        Log.w("DocScannerActivity", "No external storage present, cannot take picture.");
                    }
                    docScannerActivity.shareHelper.setMessage(((Activity) docScannerActivity).getString(2131886284));
                    ((Activity) docScannerActivity).finish();
                } else {
                    UiEventTracker activityTracker22 = docScannerActivity.eventLogger;
                    TrackerEvent scanEvent = DocScannerActivity.scanTaskDescription;
                    activityTracker22.tracker.trackEventWithParams(
                            new TrackerSession(activityTracker22.trackerProvider.get(), Tracker.TrackerSessionType.UI), scanEvent);
                    LauncherShortcutContextHolder contextHolder2 = docScannerActivity.scanHelper;
                    // Shortcut usage is reported only on API levels that provide ShortcutManager.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        contextHolder2.context.getSystemService(ShortcutManager.class).reportShortcutUsed("launcher_shortcut_scan");
                    }
                    captureIntent = new Intent(docScannerActivity, DocScannerActivity.captureActivityClass);
                }
            } else {
                ((Activity) docScannerActivity).finish();
                captureIntent = null;
            }
            // Request code 1 identifies the capture result when it comes back to the activity.
            if (captureIntent != null) {
                ((HostActivity) docScannerActivity).startActivityForResult(captureIntent, 1);
            }
        }
    }

    @Override
    public final void onCancel() {
        activity.shareHelper.setMessage(((Activity) activity).getString(2131887300));
        ((Activity) activity).finish();
    }
}
