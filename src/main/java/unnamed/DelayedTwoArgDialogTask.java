package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.welcome.Page;

/**
 * A task that passes two messages to the page's voucher API.
 */
public final class DelayedTwoArgDialogTask implements Runnable {

	/**
	 * The page bridge associated with this task.
	 */
	private Page.VoucherBridge owner;

	/**
	 * The first message passed to the voucher API.
	 */
	private String message1;

	/**
	 * The second message passed to the voucher API.
	 */
	private String message2;

	public DelayedTwoArgDialogTask(
			Page.VoucherBridge owner, String message1, String message2) {
		this.owner = owner;
		this.message1 = message1;
		this.message2 = message2;
	}

	@Override
	public final void run() {
		// The same as the one-argument task, but the second argument is message2 instead of null.
		owner.owner.presenter.redeem(
				message1, message2, ((Fragment) owner.owner).mTag);
	}

}
