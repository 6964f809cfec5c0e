package unnamed;

import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.welcome.RedeemVoucherController;

/**
 * A task for handling a granted voucher redemption.
 */
final class RedeemSuccessTask implements Runnable {

	/**
	 * The redeem notifier associated with this task.
	 */
	private RedeemVoucherCallbacks.RedeemNotifier owner;

	/**
	 * The account passed to the listener after the redemption.
	 */
	private AccountId voucher;

	/**
	 * Constructor for initializing the {@code owner} and {@code voucher}
	 * fields.
	 *
	 * @param owner the redeem notifier associated with this task
	 * @param voucher the account passed to the listener after the redemption
	 */
	RedeemSuccessTask(RedeemVoucherCallbacks.RedeemNotifier owner,
			AccountId voucher) {
		this.owner = owner;
		this.voucher = voucher;
	}

	@Override
	public final void run() {
		RedeemVoucherController controller = owner.controller;
		AccountId voucher = this.voucher;

		// Setting redeemed marks that a redemption attempt has completed, after which the field is
		// no longer null.
		controller.offer.granted = true;

		controller.analytics.sendTimeSpanEvent("welcomeOffer",
				"redeemVoucherGranted", null, null);

		if (controller.progressDialog != null) {
			((DialogFragment) controller.progressDialog).dismiss();
			controller.progressDialog = null;
		}

		// The listener is told last, after the state, the analytics and the progress dialog have
		// all been handled.
		controller.getListener().onAccountSelected(voucher);
	}

}
