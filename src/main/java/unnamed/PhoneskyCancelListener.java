package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;

/** Listens for a cancel action of the installer dialogue and finishes this activity. */
public final class PhoneskyCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Reports the installer dialog's cancellation as a cancelled result, the same as a dismiss.
     */
    private PhoneskyApplicationInstallerActivity activity;

    public PhoneskyCancelListener(PhoneskyApplicationInstallerActivity phoneskyApplicationInstallerActivity) {
        this.activity = phoneskyApplicationInstallerActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PhoneskyApplicationInstallerActivity activity2 = this.activity;
        // 0 is RESULT_CANCELED.
        activity2.setResult(0);
        activity2.finish();
    }
}
