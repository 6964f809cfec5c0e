/*
 * Dialog button listener that opens the stored help url with an ACTION_VIEW intent from the
 * whitelisting exception activity, then finishes that activity so the exception screen closes once
 * the viewer starts.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.security.whitelisting.WhitelistingExceptionActivity;

public final class HelpUrlOnClickListener implements DialogInterface.OnClickListener {

    private WhitelistingExceptionActivity activity;
    private String helpUrl;

    public HelpUrlOnClickListener(
            WhitelistingExceptionActivity activity, String helpUrl) {
        this.activity = activity;
        this.helpUrl = helpUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)));
        activity.finish();
    }
}
