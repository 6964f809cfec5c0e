/*
 * Runnable that, when run, dismisses the sheet fragment held by the given
 * CreateSheetFragment.ItemRunnable, reading that fragment only at run time.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment;

public final class DismissSheetRunnable implements Runnable {
    private CreateSheetFragment.ItemRunnable owner;

    public DismissSheetRunnable(CreateSheetFragment.ItemRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((DialogFragment) this.owner.sheetFragment).dismiss();
    }
}
