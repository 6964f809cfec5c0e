/*
 * Dialog button handler that sends the captured throwable to the activity's error reporter and
 * then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.error.ErrorNotificationActivity;

import java.util.HashMap;
import java.util.Map;

public final class ErrorReportClickListener implements DialogInterface.OnClickListener {
    private ErrorNotificationActivity activity;
    private Map extraData;
    private boolean includeDatabaseDump;
    private Throwable throwable;

    public ErrorReportClickListener(ErrorNotificationActivity errorNotificationActivity, boolean z, Map map, Throwable th) {
        this.activity = errorNotificationActivity;
        this.includeDatabaseDump = z;
        this.extraData = map;
        this.throwable = th;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HashMap hashMap = new HashMap();
        // The dump is added only when it was requested and a database was injected.
        if (!(!this.includeDatabaseDump || this.activity.database == null)) {
            hashMap.put("dumpDatabase", this.activity.database.dump());
        }
        if (this.extraData != null) {
            // Extras go in after the dump, so an extra keyed dumpDatabase replaces the dump. A
            // null map adds nothing.
            hashMap.putAll(this.extraData);
        }
        this.activity.errorReporter.report(this.throwable, hashMap);
        this.activity.finish();
    }
}
