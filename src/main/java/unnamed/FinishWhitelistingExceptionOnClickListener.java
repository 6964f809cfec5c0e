/*
 * Dialog button listener that finishes the whitelisting exception activity it was given, closing
 * that screen whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.security.whitelisting.WhitelistingExceptionActivity;

public final class FinishWhitelistingExceptionOnClickListener implements DialogInterface.OnClickListener {

    private WhitelistingExceptionActivity activity;

    public FinishWhitelistingExceptionOnClickListener(WhitelistingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
