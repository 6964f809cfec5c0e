package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

/**
 * A set up task for the account picker.
 */
public final class PickAccountDialogSetup
		extends FragmentLauncher.FragmentFactory {

	/**
	 * Creates a set up task for the given dialog class.
	 *
	 * @param dialogClass the dialog class
	 */
	public PickAccountDialogSetup(Class<? extends DialogFragment> dialogClass) {
		super(dialogClass);
	}

	@Override
	protected final void configure(DialogFragment fragment) {
		// The cast throws ClassCastException if the factory was given a dialog class other than
		// PickAccountDialogFragment.
		PickAccountDialogFragment dialogFragment =
				(PickAccountDialogFragment) fragment;

		// Confirmation is set both on the field and in the arguments, because only arguments are
		// restored when the fragment is recreated.
		dialogFragment.showConfirmation = true;

		Bundle args = new Bundle();
		args.putBoolean("withConfirmation", true);
		dialogFragment.setArguments(args);
	}

}
