/*
 * Pending result tied to a Looper whose result is the Status itself, so toResult does no
 * conversion.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

public final class StatusLooperHandler extends BasePendingResult {
    @Deprecated
    public StatusLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    protected final Result toResult(Status status) {
        return status;
    }
}
