/*
 * Creates a new entry off the main thread for CreateNewDocActivityBase, then either hands it back
 * to the caller as a result or opens it, finishing the activity in both cases. The host's kindName
 * picks the path: TEAM_DRIVE creates a Team Drive, and any other value is parsed as a Kind and
 * created under the host's resource spec; either new spec is then looked up in the host's entry
 * store. Failures are logged and become a null result plus a flag that chooses which message is
 * posted as a ToastSpec. The dialog reference is shared with the host and CancelDialogListener.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.doclist.documentcreation.NewEntryCreationInfo;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.network.OnlineEntryCreator;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;

import java.util.concurrent.atomic.AtomicReference;

final class CreateEntryTask extends AsyncTask<Void, Void, EntryFields> {
    /**
     * Holds the host's ProgressDialog, or null once it has been cancelled or dismissed.
     */
    private AtomicReference dialogRef;
    /**
     * Written in createEntry on the worker thread and read in onPostExecute, which AsyncTask
     * orders after doInBackground; true only when the creation exception reports an auth failure.
     */
    private boolean networkError = false;
    private CreateNewDocActivityBase host;
    private String title;
    private ItemActionCallbacks unusedListener;

    CreateEntryTask(CreateNewDocActivityBase host, String title, AtomicReference dialogRef) {
        super();
        this.host = host;
        this.title = title;
        this.dialogRef = dialogRef;
        this.unusedListener = null;
    }

    /**
     * Returns the stored entry for the new spec, or null after logging one of the three caught
     * failures; any other runtime exception propagates out of doInBackground.
     */
    private final EntryFields createEntry() {
        if ("TEAM_DRIVE".equals(host.kindName)) {
            try {
                // Both Lazy dependencies are resolved here, on the worker thread, at first use.
                return host.entrySpecStore.getEntry(host.teamDriveActionWrapper.get().createTeamDrive(host.accountName, title));
            } catch (TeamDriveActionWrapper.TeamDrivesOperationException e) {
                // Logs only when LogConfig.level is at most Log.ERROR.
                if (Log.ERROR >= LogConfig.level) {
                    Log.e("CreateNewDocActivityBase", "Failed to create new Team Drive", e);
                }
                networkError = false;
                return null;
            }
        } else {
            try {
                // A name that is not a Kind constant makes valueOf throw IllegalArgumentException,
                // which the last catch turns into a null result.
                Kind kind = Kind.valueOf(host.kindName);
                return host.entrySpecStore.getEntry(host.onlineEntryCreator.get().createEntry(host.accountName, title, kind, host.getResourceSpec()));
            } catch (OnlineEntryCreator.NewEntryCreationException e2) {
                String kindName = String.valueOf(host.kindName);
                // For example, a kindName of DOCUMENT gives "Failed to create new entry:
                // DOCUMENT"; String.valueOf turns a null kindName into "null", so only an empty
                // name gets the bare prefix.
                String message = kindName.length() != 0 ? "Failed to create new entry: ".concat(kindName)
                        : new String("Failed to create new entry: ");
                if (Log.ERROR >= LogConfig.level) {
                    Log.e("CreateNewDocActivityBase", message, e2);
                }
                // An auth failure selects the default label message in onPostExecute instead of a
                // connectivity-based one.
                networkError = e2.authFailure;
                return null;
            } catch (IllegalArgumentException e3) {
                String kindName = String.valueOf(host.kindName);
                String message = kindName.length() != 0 ? "Cannot create file with kind: ".concat(kindName)
                        : new String("Cannot create file with kind: ");
                if (Log.ERROR >= LogConfig.level) {
                    Log.e("CreateNewDocActivityBase", message, e3);
                }
                networkError = false;
                return null;
            }
        }
    }

    @Override
    protected final EntryFields doInBackground(Void... params) {
        return createEntry();
    }

    @Override
    protected final void onPostExecute(EntryFields fields) {
        Intent intent;
        // The dialog is dismissed only if it is still stored and the host's progressFlags report
        // enabled, but the reference is cleared in every case.
        ProgressDialog progressDialog = (ProgressDialog) dialogRef.get();
        if (progressDialog != null && host.progressFlags.enabled) {
            progressDialog.dismiss();
        }
        dialogRef.set(null);
        // AsyncTask calls onCancelled rather than onPostExecute after a cancel, so this check is a
        // second guard.
        if (!isCancelled()) {
            if (fields != null) {
                // Read once, because it decides both which intent is built and how it is
                // delivered.
                boolean returnsResult = host.returnsResult();
                if (returnsResult) {
                    EntrySpec entrySpec = fields.getEntrySpec();
                    Kind kind = fields.getKind();
                    String fileName = fields.getFileName();
                    intent = new Intent();
                    // Result extras: the new spec, whether its kind is COLLECTION, and its file
                    // name as the document title.
                    intent.putExtra("entrySpec.v2", entrySpec);
                    intent.putExtra("entrySpecIsCollection", Kind.COLLECTION.equals(kind));
                    intent.putExtra("documentTitle", fileName);
                } else {
                    IntentFactory opener = host.documentOpener.get();
                    DocumentOpenMethod method = DocumentOpenMethod.OPEN;
                    // Open options use a NavigationCue built from null with both flags false, and
                    // the intent is then marked with the editMode extra.
                    AbstractDocumentOpenInfo.Builder options = new AbstractDocumentOpenInfo.Builder((byte) 0);
                    options.key = new NavigationCue(null);
                    options.isSharedFlag = false;
                    options.isLocalFlag = false;
                    intent = opener.createIntent(fields, method, options);
                    intent.putExtra("editMode", true);
                }
                if (returnsResult) {
                    // -1 is Activity.RESULT_OK, so the caller receives the intent that describes
                    // the new entry.
                    host.setResult(-1, intent);
                } else {
                    host.startActivity(intent);
                }
                ((Activity) host).finish();
            } else {
                String string;
                // After an auth failure the default label is shown; otherwise the message depends
                // on whether the active network is connected, and a null NetworkInfo counts as not
                // connected.
                if (networkError) {
                    string = ((Activity) host).getString(NewEntryCreationInfo.getDefaultLabelResId());
                } else {
                    boolean isConnected;
                    NetworkInfo activeNetworkInfo = host.connectivity.get().connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        isConnected = true;
                    } else {
                        isConnected = false;
                    }
                    if (isConnected) {
                        string = ((Activity) host).getString(host.creationInfo.descriptionResId);
                    } else {
                        string = ((Activity) host).getString(host.creationInfo.iconResId);
                    }
                }
                EntryHelper eventBus = host.eventBus;
                // The ToastSpec travels in a message with what 0 on the event helper's handler;
                // the activity finishes right after posting it.
                eventBus.handler.sendMessage(eventBus.handler.obtainMessage(0, new ToastSpec(string, 17)));
                ((Activity) host).finish();
            }
        }
    }
}
