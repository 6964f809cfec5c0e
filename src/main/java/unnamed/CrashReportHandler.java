/*
 * Handles uncaught exceptions by logging the stack trace at error level, opening the error
 * notification screen for the throwable and then ending the process. A sentinel throwable skips
 * all of this, and a NoSuchMethodError is thrown instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.error.ErrorNotificationActivity;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private Context context;

    public CrashReportHandler(Context context2) {
        this.context = context2;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (th instanceof ErrorNotificationActivity.ErrorSentinel) {
            th.getCause();
            throw new NoSuchMethodError();
        }
        Intent createErrorIntent = ErrorNotificationActivity.createErrorIntent(this.context, th);
        String stackTraceString = Log.getStackTraceString(th);
        if (6 >= LogConfig.level) {
            Log.e("CAKEMIX_CRASHED", stackTraceString);
        }
        // The screen has to be started before the process is killed below.
        this.context.startActivity(createErrorIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
