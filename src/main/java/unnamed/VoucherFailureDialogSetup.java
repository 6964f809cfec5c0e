package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.welcome.RedeemVoucherFailureDialog;

/**
 * A set up task for failure dialogs for vouchers.
 */
public final class VoucherFailureDialogSetup
		extends FragmentLauncher.FragmentFactory {

	/**
	 * The message to use in the failure dialog.
	 */
	private String message;

	/**
	 * Constructor for passing on the {@code dialogClass} and initializing
	 * the {@code message} field.
	 *
	 * @param dialogClass the dialog class
	 * @param message the message to use in the failure dialog
	 */
	VoucherFailureDialogSetup(
			Class<? extends DialogFragment> dialogClass,
			String message) {
		super(dialogClass);
		this.message = message;
	}

	@Override
	protected final void configure(DialogFragment fragment) {
		RedeemVoucherFailureDialog failureDialog =
				(RedeemVoucherFailureDialog) fragment;
		String message = this.message;

		Bundle args = new Bundle();
		// The message goes into arguments so that it survives the fragment being recreated; the
		// cast above fails for any other dialog class.
		args.putString("message", message);
		failureDialog.setArguments(args);
	}

}
