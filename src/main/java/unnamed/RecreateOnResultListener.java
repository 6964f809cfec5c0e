/*
 * Reacts only to request code 576. An OK result (-1) recreates the holder's activity, and any
 * other result finishes it. Other request codes are ignored.
 */
package unnamed;

import android.app.Activity;

public final class RecreateOnResultListener implements LifecycleListener.ActivityResultListener {
    private ActivityRecoveryHelper.Holder holder;

    public RecreateOnResultListener(ActivityRecoveryHelper.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 576) {
            ActivityRecoveryHelper.Holder current = this.holder;
            if (resultCode == -1) {
                current.activity.recreate();
                return;
            }
            current.activity.finish();
        }
    }
}
