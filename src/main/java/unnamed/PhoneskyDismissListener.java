package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;

/** Listens for a dismiss action of the installer dialogue and finishes this activity. */
public final class PhoneskyDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Reports the installer dialog's dismissal as a cancelled result to the caller of the
     * activity.
     */
    private PhoneskyApplicationInstallerActivity activity;

    public PhoneskyDismissListener(PhoneskyApplicationInstallerActivity type) {
        this.activity = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PhoneskyApplicationInstallerActivity activity2 = this.activity;
        // 0 is RESULT_CANCELED.
        activity2.setResult(0);
        activity2.finish();
    }
}
