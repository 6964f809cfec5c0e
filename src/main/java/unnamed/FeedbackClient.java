/*
 * Connects to the feedback service through ServiceInterfaceBase and builds ErrorReports from
 * FeedbackOptions. The base class takes the descriptor and start action, which are the same
 * IFeedbackService name, and calls createServiceInterface with the binder to get a FeedbackService
 * to call. buildErrorReport is static and needs no connection. It copies only the options that are
 * set, and attaches the given temp directory to file attachments.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.FileTeleporter;

import java.io.File;

public final class FeedbackClient extends ServiceInterfaceBase {
    public Context context;

    public FeedbackClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener, ClientSettings clientSettings) {
        // Passes 29, the settings and both callbacks to the base class unchanged, and also keeps
        // the context here.
        super(context, looper, 29, clientSettings, connectionCallbacks, connectionFailedListener);
        this.context = context;
    }

    /**
     * Null options give a fresh, empty ErrorReport. Strings are copied only when non-empty and
     * lists only when non-empty, so unset options leave the report's own defaults.
     */
    public static ErrorReport buildErrorReport(FeedbackOptions feedbackOptions, File file) {
        ErrorReport report = new ErrorReport();
        ErrorReport result = report;
        if (feedbackOptions == null) {
            return result;
        }
        if (feedbackOptions.b != null && feedbackOptions.b.size() > 0) {
            result.d = feedbackOptions.b;
        }
        if (!TextUtils.isEmpty(feedbackOptions.a)) {
            result.c = feedbackOptions.a;
        }
        if (!TextUtils.isEmpty(feedbackOptions.c)) {
            result.b = feedbackOptions.c;
        }

        // Crash details are taken only when d and its crashInfo are both non-null, and then all
        // seven throw and exception fields are copied together.
        ApplicationErrorReport.CrashInfo info;
        if (feedbackOptions.d == null)
            info = null;
        else
            info = feedbackOptions.d.crashInfo;
        if (info != null) {
            result.i = info.throwMethodName;
            result.g = info.throwLineNumber;
            result.h = info.throwClassName;
            result.j = info.stackTrace;
            result.e = info.exceptionClassName;
            result.k = info.exceptionMessage;
            result.f = info.throwFileName;
        }
        if (feedbackOptions.j != null) {
            result.q = feedbackOptions.j;
        }
        if (!TextUtils.isEmpty(feedbackOptions.e)) {
            result.l = feedbackOptions.e;
        }
        if (!TextUtils.isEmpty(feedbackOptions.g)) {
            result.a.packageName = feedbackOptions.g;
        }
        // f is attached only when a temp directory is also given, and that directory is stored on
        // it; with a null file, m is left as it was.
        if (!(feedbackOptions.f == null || file == null)) {
            result.m = feedbackOptions.f;
            ErrorReport errorReport = result;
            if (file == null) {
                throw new NullPointerException("Cannot set null temp directory");
            }
            errorReport.m.a = file;
        }
        // Each teleporter in h gets the temp directory before the list is copied into an array, so
        // every entry in n shares one file; a null file leaves n unset.
        if (feedbackOptions.h != null && feedbackOptions.h.size() != 0 && file != null) {
            for (FileTeleporter fileTeleporter : feedbackOptions.h) {
                if (file == null) {
                    throw new NullPointerException("Cannot set null temp directory");
                }
                fileTeleporter.a = file;
            }
            result.n = feedbackOptions.h.toArray(new FileTeleporter[feedbackOptions.h.size()]);
        }
        if (feedbackOptions.k != null) {
            result.r = feedbackOptions.k;
        }
        // Unlike the other fields, o is copied from i unconditionally.
        result.o = feedbackOptions.i;

        return result;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        FeedbackService proxy;
        // A null binder gives null. A same-process binder whose local interface is already a
        // FeedbackService is used directly; otherwise calls go through a Proxy that uses transact.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.feedback.internal.IFeedbackService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof FeedbackService)) {
                proxy = new FeedbackService.Stub.Proxy(iBinder);
            } else {
                proxy = (FeedbackService) queryLocalInterface;
            }
        }
        return proxy;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.feedback.internal.IFeedbackService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.feedback.internal.IFeedbackService";
    }
}
