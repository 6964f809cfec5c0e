/*
 * Base activity that rejects request codes using bits above the low 16 when starting an activity
 * or intent sender for a result; -1 is always allowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

abstract class RequestCodeCheckedActivity extends Activity {
    public boolean skipRequestCodeCheck;

    @Override
    public void startActivityForResult(Intent intent, int reqCode, Bundle bundle) {
        // The mask -65536 is 0xFFFF0000, so 65535 passes, while 65536 or any negative code other
        // than -1 throws. skipRequestCodeCheck disables this check for activities only.
        if (!(this.skipRequestCodeCheck || reqCode == -1 || (-65536 & reqCode) == 0)) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        super.startActivityForResult(intent, reqCode, bundle);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int reqCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle)
            throws IntentSender.SendIntentException {
        // Same rule as above, with no skip flag.
        if (reqCode != -1 && (-65536 & reqCode) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        super.startIntentSenderForResult(intentSender, reqCode, intent, flagsMask, flagsValues, extraFlags, bundle);
    }
}
