package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.welcome.Page;

/**
 * A task that passes a message to the page's voucher API.
 */
public final class DelayedDialogTask implements Runnable {

	/**
	 * The page bridge associated with this task.
	 */
	private Page.VoucherBridge owner;

	/**
	 * The message passed to the voucher API.
	 */
	private String message;

	/**
	 * Constructor for initializing the {@code owner} and {@code message}
	 * fields.
	 *
	 * @param owner the page bridge associated with this task
	 * @param message the message passed to the voucher API
	 */
	public DelayedDialogTask(Page.VoucherBridge owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		// The first argument is the message; the second argument is null, and the last is read
		// from the page's fragment field C at run time.
		owner.owner.presenter.redeem(
				message, null, ((Fragment) owner.owner).mTag);
	}

}
