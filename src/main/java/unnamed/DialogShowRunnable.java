/*
 * Builds the application's component provider on first use, then asks it for the accounts
 * component and for a dialog helper for the given activity, discarding both results.
 */
package unnamed;

import android.app.Activity;

final class DialogShowRunnable
implements Runnable {
    private Activity activity;
    private DriveApplication owner;

    DialogShowRunnable(DriveApplication driveApplication, Activity activity) {
        this.owner = driveApplication;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Created lazily and stored on the application, so later runs reuse the same provider.
        if (this.owner.componentHolder == null) {
            this.owner.componentHolder = new ApplicationComponentProvider(this.owner);
        }
        ((AppInjectorFactory)this.owner.componentHolder).getAccountsComponent();
        ((AppInjectorFactory)this.owner.componentHolder).getDialogHelper(this.activity);
    }
}
