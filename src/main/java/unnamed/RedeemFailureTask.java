package unnamed;

import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.welcome.RedeemVoucherController;
import com.google.android.apps.docs.welcome.RedeemVoucherFailureDialog;

/**
 * A task for handling a failed or declined voucher redemption.
 */
final class RedeemFailureTask implements Runnable {

	/**
	 * The redeem notifier associated with this task.
	 */
	private RedeemVoucherCallbacks.RedeemNotifier owner;

	/**
	 * Whether the redemption failed rather than being declined.
	 */
	private boolean success;

	/**
	 * The message to use in the failure dialog.
	 */
	private String message;

	/**
	 * Constructor for initializing the {@code owner}, {@code success} and
	 * {@code message} fields.
	 *
	 * @param owner the redeem notifier associated with this task
	 * @param success whether the redemption failed rather than being
	 *        declined
	 * @param message the message to use in the failure dialog
	 */
	RedeemFailureTask(RedeemVoucherCallbacks.RedeemNotifier owner,
			boolean success, String message) {
		this.owner = owner;
		this.success = success;
		this.message = message;
	}

	@Override
	public final void run() {
		RedeemVoucherController controller = owner.controller;
		boolean success = this.success;
		String message = this.message;

		// The field is named success, but true here means the redemption failed, as opposed to
		// being declined.
		controller.offer.granted = false;

		controller.analytics.sendTimeSpanEvent("welcomeOffer",
				success ? "redeemVoucherFailed" : "redeemVoucherDeclined",
						null, null);

		// The progress dialog is dismissed before the failure dialog is shown, so the two never
		// appear together.
		if (controller.progressDialog != null) {
			((DialogFragment) controller.progressDialog).dismiss();
			controller.progressDialog = null;
		}

		// The "RedeemVoucherDialog" tag lets getOrCreate find a failure dialog that is already
		// showing.
		controller.dialogLauncher.getOrCreate(
				new VoucherFailureDialogSetup(
						RedeemVoucherFailureDialog.class, message),
				"RedeemVoucherDialog");

		// The listener receives the same flag and message that the failure dialog was given.
		controller.getListener().onRedeemResult(success, message);
	}

}
