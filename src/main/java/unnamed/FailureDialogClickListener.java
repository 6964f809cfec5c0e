package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.welcome.RedeemVoucherFailureDialog;

/**
 * A listener for reported errors during redeem of welcome offer vouchers.
 */
public final class FailureDialogClickListener
		implements OnClickListener {

	/**
	 * The dialog associated with this listener.
	 */
	private RedeemVoucherFailureDialog dialog;

	/**
	 * Constructor for initializing the {@code dialog} field.
	 *
	 * @param dialog the dialog associated with this listener
	 */
	public FailureDialogClickListener(RedeemVoucherFailureDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((DialogFragment) this.dialog).dismiss();
	}

}
