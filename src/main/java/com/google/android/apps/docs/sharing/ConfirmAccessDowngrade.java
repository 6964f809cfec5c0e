/*
 * Confirms a sharing change that lowers access inside a team drive, as one step of the
 * ConfirmSharingDialogManager flow. The nested factory decides whether the step runs at all. Its
 * prepare returns true only when the arguments say the user is downgrading their own access or is
 * the sole organizer, and is also a team drive member. The dialog picks its title and message from
 * those flags and from the chosen role, and adds a checkbox for a sole organizer. If onCreate
 * finds the flags do not call for confirmation, it dismisses itself at once and advances with
 * true.
 */
package com.google.android.apps.docs.sharing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.apps.docs.acl.AclType;
import com.google.bionics.scanner.docscanner.R;

import javax.inject.Inject;

import unnamed.ConfirmDialogCheckBoxListener;
import unnamed.ConfirmSharingDialogManager;
import unnamed.DialogBuilder;
import unnamed.DowngradeCheckedChangeListener;
import unnamed.ConfirmDowngradeClickListener;
import unnamed.HostActivity;
import unnamed.Views;

/**
 * Prompts to confirm an access downgrade in a team drive.
 */
public class ConfirmAccessDowngrade extends ConfirmSharingDialogFragment {
	public AlertDialog alertDialog;

	/**
	 * Returns (downgradeMyself or isSoleOrganizer) and isTeamDriveMember. Missing keys read as
	 * false, so an empty bundle gives false.
	 */
	static boolean isDowngradeConfirmationNeeded(Bundle bundle) {
		return (bundle.getBoolean("confirmSharing_downgradeMyself") || bundle
				.getBoolean("confirmSharing_isSoleOrganizer"))
				&& bundle.getBoolean("confirmSharing_isTeamDriveMember");
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		Bundle bundle2 = ((Fragment) this).getArguments();
		AclType.CombinedRole bundleCombinedRole = (AclType.CombinedRole) bundle2
				.getSerializable("confirmSharing_Role");
		boolean downgradeMyself = bundle2
				.getBoolean("confirmSharing_downgradeMyself");
		boolean isSoleOrganizer = bundle2
				.getBoolean("confirmSharing_isSoleOrganizer");
		boolean isBundleCombinedRoleNoAccess = AclType.CombinedRole.NOACCESS
				.equals(bundleCombinedRole);
		int titleRes;
		int msgRes;
		// There are three cases by flag, and each splits on whether the new role is NOACCESS. A
		// sole organizer downgrading themselves gets the same titles as the last branch and
		// differs only in the message. For example, isSoleOrganizer=true with
		// downgradeMyself=false and role NOACCESS takes the middle branch's first pair.
		if (isSoleOrganizer && downgradeMyself) {
			titleRes = isBundleCombinedRoleNoAccess ? 2131886505 : 2131886497;
			msgRes = isBundleCombinedRoleNoAccess ? 2131886504 : 2131886496;
		} else if (isSoleOrganizer) {
			titleRes = isBundleCombinedRoleNoAccess ? 2131886503 : 2131886495;
			msgRes = isBundleCombinedRoleNoAccess ? 2131886502 : 2131886494;
		} else {
			titleRes = isBundleCombinedRoleNoAccess ? 2131886505 : 2131886497;
			msgRes = isBundleCombinedRoleNoAccess ? 2131886501 : 2131886493;
		}

		// One listener bound to this fragment receives clicks from both buttons.
		ConfirmDowngradeClickListener downgradeClickListener = new ConfirmDowngradeClickListener(
				this);
		HostActivity hostActivity;
		// The fragment must be attached, because hostActivity is dereferenced for the title and
		// button strings straight after.
		if (((Fragment) this).mHost == null) {
			hostActivity = null;
		} else {
			hostActivity = (HostActivity) ((Fragment) this).mHost.activity;
		}
		DialogBuilder dialogBuilder = new DialogBuilder(hostActivity);
		
		AlertDialog.Builder dialogBuilderWithTitle = dialogBuilder
				.setTitle(hostActivity.getString(titleRes));
		
		AlertDialog.Builder dialogBuilderWithTitleAndPositiveButton = dialogBuilderWithTitle
				.setPositiveButton(hostActivity.getString(17039370),
						downgradeClickListener);
		
		AlertDialog.Builder alertDialogBuilder = dialogBuilderWithTitleAndPositiveButton
				.setNegativeButton(hostActivity.getString(17039360),
						downgradeClickListener);
		
		
		String message = ((Fragment) this).getResources().getString(msgRes);

		Context context;
		if (((Fragment) this).mHost == null) {
			context = null;
		} else {
			context = ((Fragment) this).mHost.context;
		}
		View includedLayout = LayoutInflater.from(context).inflate(
				2130968666, null);

		View foo = includedLayout;
		TextView view1 = (TextView) Views.findView(foo, R.id.message);

		view1.setText(message);
		View checkContainer = Views.findView(foo, 2131689895);
		// Only a sole organizer gets the checkbox container shown and a change listener bound to
		// this fragment. Otherwise the container keeps its layout visibility.
		if (isSoleOrganizer) {
			Views.showViews(new View[] { checkContainer });
			CheckBox checkbox = (CheckBox) Views.findView(checkContainer,
					R.id.checkbox);

			checkbox.setOnCheckedChangeListener(new DowngradeCheckedChangeListener(this));
		}

		alertDialogBuilder.setView(foo);
		// The builder's show listener is replaced only in the checkbox case.
		if (isSoleOrganizer) {
			dialogBuilder.onShowListener = new ConfirmDialogCheckBoxListener();
		}

		// The built dialog is kept in the public alertDialog field as well as returned.
		alertDialog = dialogBuilder.create();
		return alertDialog;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// These are the same three flags as isDowngradeConfirmationNeeded, negated. A fragment
		// whose arguments would fail prepare's check therefore never shows its dialog and passes
		// the flow on with a true result.
		Bundle bundle2 = ((Fragment) this).getArguments();
		// skip the dialog and continue when the downgrade needs no confirmation
		if (!((bundle2.getBoolean("confirmSharing_downgradeMyself")) || (bundle2
				.getBoolean("confirmSharing_isSoleOrganizer")))
				|| !bundle2.getBoolean("confirmSharing_isTeamDriveMember")) {
			((DialogFragment) this).dismiss();
			super.dialogResultCallback.advance(((Fragment) this).getArguments(),
					true);
		}
	}

	public static final class ConfirmAccessDowngradeFactory extends
			ConfirmSharingDialogManager.ConfirmStep {

		@Inject
		public ConfirmAccessDowngradeFactory() {
		}

		@Override
		public final int getOrdinal() {
			return 4;
		}

		@Override
		public final boolean prepare(Bundle bundle) {
			return isDowngradeConfirmationNeeded(bundle);
		}

		@Override
		public final ConfirmSharingDialogFragment createFragment() {
			return new ConfirmAccessDowngrade();
		}
	}
}
