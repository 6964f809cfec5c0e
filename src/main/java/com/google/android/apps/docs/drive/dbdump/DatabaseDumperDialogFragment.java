/*
 * Confirmation dialog for dumping one account's database. newInstance stores the account name in
 * the arguments and shows the fragment at once under a fixed tag. onCreateDialog rebuilds the
 * AccountId from those arguments and wires the positive button to a confirm listener that holds
 * this fragment and the id, and the negative button to a dismiss listener. The injected dumper is
 * filled in through the activity's component.
 */
package com.google.android.apps.docs.drive.dbdump;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.ComponentUtils;
import unnamed.DatabaseDumper;
import unnamed.DialogBuilder;
import unnamed.DatabaseDumperDialogInjector;
import unnamed.DumperConfirmClickListener;
import unnamed.DumperDismissClickListener;
import unnamed.FragmentManager2;
import unnamed.HostActivity;

/**
 * Dialog asking for confirmation before dumping the database of an account.
 */
public class DatabaseDumperDialogFragment extends BaseDialogFragment {
	@Inject public DatabaseDumper dumper;

	@Override
	protected final void inject(Activity activity) {
		ComponentUtils.getComponent(DatabaseDumperDialogInjector.class, activity).inject(this);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = getArguments();

		String accountName = arguments.getString("accountName");
		// A missing "accountName" gives a null id, and that null is handed to the confirm listener
		// as is.
		AccountId accountId = accountName == null ? null : new AccountId(accountName);

		AlertDialog.Builder builder = new DialogBuilder(mHost == null ? null : (HostActivity) mHost.activity);
		builder.setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.debug_dialog_your_database).setTitle(R.string.debug_dialog_database);
		// Back or an outside tap can cancel the dialog without either button listener running.
		builder.setCancelable(true).setPositiveButton(2131886778, new DumperConfirmClickListener(this, accountId));
		builder.setNegativeButton(android.R.string.cancel, new DumperDismissClickListener(this));
		AlertDialog create = builder.create();
		create.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		return create;
	}

	public static DatabaseDumperDialogFragment newInstance(FragmentManager2 fragmentManager, AccountId accountId) {
		Bundle bundle = new Bundle();
		// Only the account name is stored, because onCreateDialog rebuilds the AccountId from it
		// after a recreation.
		bundle.putString("accountName", accountId.name);
		DatabaseDumperDialogFragment databaseDumperDialogFragment = new DatabaseDumperDialogFragment();
		databaseDumperDialogFragment.setArguments(bundle);
		// Showing happens inside the factory, so callers get back a fragment already added to the
		// manager.
		databaseDumperDialogFragment.show(fragmentManager, "DatabaseDumperDialogFragment");
		return databaseDumperDialogFragment;
	}
}
