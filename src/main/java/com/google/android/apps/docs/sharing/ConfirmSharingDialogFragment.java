/*
 * Base dialog fragment for the steps of a sharing confirmation flow. Every outcome handled here
 * goes to the injected ConfirmSharingDialogManager through advance, always after dismiss, along
 * with the fragment's arguments and a true or false result. A ConfirmDialogCallback is registered
 * on the injected ConfirmDialogController in onCreate and removed in onDestroy. Subclasses can
 * build a plain two-button dialog with createConfirmationDialog.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.ConfirmDialogController;
import unnamed.ConfirmSharingDialogManager;
import unnamed.DialogBuilder;
import unnamed.ConfirmDialogCallback;
import unnamed.ConfirmSharingClickListener;
import unnamed.HostActivity;
import unnamed.LinkifyOnShowListener;
import unnamed.SharingDialogVisitor;

public class ConfirmSharingDialogFragment extends BaseDialogFragment {
	@Inject
	public ConfirmDialogController sharingEventBus;
	@Inject
	public ConfirmSharingDialogManager dialogResultCallback;
	private DialogInterface.OnShowListener onShowListener = new LinkifyOnShowListener();
	private ConfirmDialogController.ConfirmCallback aclListener = new ConfirmDialogCallback(
			this);

	/**
	 * Takes the title, message, positive label and negative label, in that order. Both buttons
	 * share one ConfirmSharingClickListener, and the fragment's LinkifyOnShowListener is set on
	 * the builder before the dialog is created.
	 */
	public final Dialog createConfirmationDialog(CharSequence sequence,
			CharSequence sequence2, CharSequence sequence3,
			CharSequence sequence4) {
		ConfirmSharingClickListener confirmSharingClickListener = new ConfirmSharingClickListener(
				this);
		HostActivity appCtx;
		if (((Fragment) this).mHost == null) {
			appCtx = null;
		} else {
			appCtx = (HostActivity) ((Fragment) this).mHost.activity;
		}
		
		DialogBuilder dialogBuilder = new DialogBuilder(appCtx);
		dialogBuilder.onShowListener = this.onShowListener;
		
		AlertDialog.Builder builder = ((AlertDialog.Builder) dialogBuilder)
				.setTitle(sequence)
				.setMessage(sequence2)
				.setPositiveButton(sequence3, confirmSharingClickListener)
				.setNegativeButton(sequence4, confirmSharingClickListener);
		return builder.create();
	}

	@Override
	public void inject(Activity activity) {
		// Fills the @Inject fields from the activity's SharingDialogVisitor component. onCreate
		// needs sharingEventBus, so injection has to happen before it.
		SharingDialogVisitor visitor = ComponentUtils.getComponent(SharingDialogVisitor.class, activity);
		visitor.visit(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		sharingEventBus.addConfirmCallback(this.aclListener);
	}

	/**
	 * Dismisses first, then reports the given result for this step's arguments.
	 */
	public void dismissWithResult(boolean result) {
		((DialogFragment) this).dismiss();
		this.dialogResultCallback.advance(((Fragment) this).getArguments(),
				result);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// A cancel, such as back or a tap outside, counts as declining, so advance gets false.
		super.onCancel(dialog);
		((DialogFragment) this).dismiss();
		this.dialogResultCallback.advance(((Fragment) this).getArguments(),
				false);
	}

	@Override
	public final void onDestroy() {
		sharingEventBus.removeConfirmCallback(this.aclListener);
		super.onDestroy();
	}
}
