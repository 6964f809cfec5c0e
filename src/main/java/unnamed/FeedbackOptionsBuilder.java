/*
 * Turns a throwable into crash feedback options. For silent reports it also adds a description
 * built from known bundle keys and a category name. buildFeedbackOptions calls buildCrashOptions
 * in silent mode and returns null whenever that call does.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.feedback.FeedbackOptions;

import java.util.HashSet;
import java.util.Iterator;

final class FeedbackOptionsBuilder {
    /**
     * Returns null for a null throwable or an empty stack trace. Otherwise it records the
     * exception class plus the file, line, class and method of the top frame.
     */
    static FeedbackOptions.Builder buildCrashOptions(Throwable throwable, boolean silent, boolean useWhitelist) {
        FeedbackOptions.CrashBuilder crashOptions = null;
        if (throwable != null) {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace.length != 0) {
                StackTraceElement stackTraceElement = stackTrace[0];
                FeedbackOptions.CrashBuilder newOptions = new FeedbackOptions.CrashBuilder();
                String name = throwable.getClass().getName();
                newOptions.g.crashInfo.exceptionClassName = name;
                String fileName = stackTraceElement.getFileName();
                newOptions.g.crashInfo.throwFileName = fileName;
                int lineNumber = stackTraceElement.getLineNumber();
                newOptions.g.crashInfo.throwLineNumber = lineNumber;
                String className = stackTraceElement.getClassName();
                newOptions.g.crashInfo.throwClassName = className;
                String methodName = stackTraceElement.getMethodName();
                newOptions.g.crashInfo.throwMethodName = methodName;
                // Silent mode stores a trace formatted by StackTraceFormatter according to
                // useWhitelist, sets the description to one space, sets f, and leaves out the
                // exception message. Normal mode stores the full Log stack trace and the message.
                if (silent) {
                    StringBuilder sb = new StringBuilder();
                    StackTraceFormatter.append(throwable, sb, new HashSet(), null, useWhitelist);
                    String trace = sb.toString();
                    newOptions.g.crashInfo.stackTrace = trace;
                    newOptions.c = " ";
                    newOptions.f = true;
                } else {
                    String stackTraceString = Log.getStackTraceString(throwable);
                    newOptions.g.crashInfo.stackTrace = stackTraceString;
                    String message = throwable.getMessage();
                    newOptions.g.crashInfo.exceptionMessage = message;
                }
                crashOptions = newOptions;
            }
        }
        return crashOptions;
    }

    static FeedbackOptions buildFeedbackOptions(Throwable throwable, Bundle bundle, String packageName, String crashType, boolean useWhitelist) {
        String category;
        // A null crashType falls back to the category SILENT_CRASH.
        if (crashType == null) {
            category = "SILENT_CRASH";
        } else {
            category = crashType;
        }
        FeedbackOptions.Builder crashOptions = buildCrashOptions(throwable, true, useWhitelist);
        if (crashOptions != null) {
            try {
                StringBuilder sb = new StringBuilder();
                // Builds the description from every known flag name found in the bundle, as
                // key:value pairs joined by "; ". Keys a and b with values 1 and 2 give "a:1;
                // b:2". When none are present the description becomes an empty string.
                Iterator it = KnownErrorFilter.knownFlagNames.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = bundle.getString(key);
                    if (value != null) {
                        if (sb.length() > 0) {
                            sb.append("; ");
                        }
                        sb.append(key).append(":").append(value);
                    }
                }
                crashOptions.c = sb.toString();
                // Sets d to packageName.category, so pkg with SILENT_CRASH gives
                // "pkg.SILENT_CRASH".
                crashOptions.d = new StringBuilder(1 + String.valueOf(packageName).length() + String.valueOf(category).length()).append(packageName).append(".").append(category).toString();
            } catch (Exception e) {
                Log.w("FeedbackOptionsBuilder", "Failed to build feedback description: ", e);
            }
            return crashOptions.build();
        }
        return null;
    }
}
