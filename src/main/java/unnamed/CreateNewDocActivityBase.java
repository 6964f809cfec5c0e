/*
 * Base activity that creates a new document or Team Drive whose kind comes from its launch intent.
 * onCreate resolves the kind, the account and the matching NewEntryCreationInfo; when the title
 * dialog confirms a name, onTitleConfirmed starts CreateEntryTask and shows a cancelable progress
 * dialog that it shares with the task and CancelDialogListener through an AtomicReference.
 * Subclasses supply the default kind, the parent resource spec and whether the new entry is
 * returned as a result or opened. A cancelled title dialog finishes the activity through a posted
 * FinishActivityRunnable.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;
import com.google.android.apps.docs.doclist.documentcreation.NewEntryCreationInfo;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.network.OnlineEntryCreator;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.Lazy;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public abstract class CreateNewDocActivityBase extends InjectingActivity implements EditTitleDialogFragment.Listener {
	/**
	 * Null when the intent has no accountName extra.
	 */
	public AccountId accountName;
	@Inject public Lazy<Connectivity> connectivity;
	public NewEntryCreationInfo creationInfo;
	private Handler handler = new Handler();
	/**
	 * Either a Kind constant name or TEAM_DRIVE, which is not parsed into a Kind; set in onCreate
	 * and read by CreateEntryTask.
	 */
	public String kindName;
	/**
	 * Stays null when kindName is TEAM_DRIVE.
	 */
	private Kind kind;
	@Inject public Lazy<IntentFactory> documentOpener;
	@Inject public EntryRepository<EntrySpec> entrySpecStore;
	@Inject public EntryHelper eventBus;
	@Inject public Lazy<OnlineEntryCreator> onlineEntryCreator;
	/**
	 * Registered as a listener in onCreate; its enabled flag decides whether CreateEntryTask
	 * dismisses the progress dialog.
	 */
	@Inject public FragmentTransactionSafeWatcher progressFlags;
	@Inject public Lazy<TeamDriveActionWrapper> teamDriveActionWrapper;

	@Override
	public final void onCancelled() {
		// Posting runs the finish on a later turn of the main loop instead of inside the dialog
		// callback.
		handler.post(new FinishActivityRunnable(this));
	}

	@Override
	public final void onTitleConfirmed(String newTitle) {
		// The task starts before the dialog is stored; when this runs on the main thread,
		// onPostExecute cannot run until this method returns, by which time the reference is set.
		AtomicReference dialogRef = new AtomicReference();
		AsyncTask task = new CreateEntryTask(this, newTitle, dialogRef);
		task.execute(new Void[0]);
		String message = ((Activity) this).getString(creationInfo.pluralNameResId);
		ProgressDialog progressDialog = new ProgressDialog(new ContextThemeWrapper(this, 2131951818));
		progressDialog.setMessage(message);
		progressDialog.setIndeterminate(true);
		// Back can cancel the dialog, but a touch outside cannot; a cancel goes through
		// CancelDialogListener.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new CancelDialogListener(this, dialogRef, task));
		dialogRef.set(progressDialog);
		progressDialog.show();
	}
	public abstract Kind getDefaultKind();
	public abstract ResourceSpec getResourceSpec();
	public abstract boolean returnsResult();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentTransactionSafeWatcher flags = this.progressFlags;
		this.listeners.addListener(flags);
		Intent intent = ((Activity) this).getIntent();
		this.kindName = intent.getStringExtra("kindOfDocumentToCreateString");
		kind = (Kind)intent.getSerializableExtra("kindOfDocumentToCreate");
		// With neither extra, the subclass default supplies both values; a string extra wins and
		// is parsed unless it is TEAM_DRIVE, and an unknown name throws IllegalArgumentException
		// here; otherwise the serializable Kind supplies the name.
		if (kindName == null && kind == null) {
			kind = getDefaultKind();
			kindName = kind.name();
		} else if (kindName != null) {
			if (!"TEAM_DRIVE".equals(kindName)) {
				kind = Kind.valueOf(kindName);
			}
		} else if (kind != null) {
			kindName = kind.name();
		}
		String stringExtra = intent.getStringExtra("accountName");
		AccountId accountId;
		if (stringExtra == null) {
			accountId = null;
		} else {
			accountId = new AccountId(stringExtra);
		}
		this.accountName = accountId;
		String obj = String.valueOf(this.kindName);
		// An unknown kindName has no creation info, so onCreate fails with
		// IllegalArgumentException, for example "No matching creation info for entry of kind :
		// FOO".
		NewEntryCreationInfo creationInfo = NewEntryCreationInfo.byKindName.get(this.kindName);
		if (creationInfo == null) {
			throw new IllegalArgumentException(
					obj.length() != 0 ? "No matching creation info for entry of kind : ".concat(obj)
							: new String("No matching creation info for entry of kind : "));
		}
		this.creationInfo = creationInfo;
		((Activity) this).getString(creationInfo.titleResId);

	}
}
