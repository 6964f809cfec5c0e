package unnamed;

import java.util.Set;

/**
 * Writes a throwable's stack trace for a silent crash report, in the layout of
 * Throwable.printStackTrace (suppressed and cause traces follow, each once). With the whitelist,
 * an exception message is kept only when KnownErrorFilter knows it, so reports carry no user text.
 */
final class StackTraceFormatter {

    private StackTraceFormatter() {}

    /**
     * Appends the trace of throwable to sb, starting with caption (null for none); seen holds the
     * throwables already written, so a cycle of causes ends.
     */
    static void append(Throwable throwable, StringBuilder sb, Set<Throwable> seen, String caption, boolean useWhitelist) {
        if (!seen.add(throwable)) {
            sb.append("\t[CIRCULAR REFERENCE: ").append(throwable.getClass().getName()).append("]\n");
            return;
        }
        if (caption != null) {
            sb.append(caption);
        }
        sb.append(throwable.getClass().getName());
        String message = throwable.getMessage();
        if (useWhitelist) {
            message = KnownErrorFilter.filterKnownError(message);
        }
        if (message != null) {
            sb.append(": ").append(message);
        }
        sb.append('\n');
        for (StackTraceElement element : throwable.getStackTrace()) {
            sb.append("\tat ").append(element).append('\n');
        }
        for (Throwable suppressed : throwable.getSuppressed()) {
            append(suppressed, sb, seen, "Suppressed: ", useWhitelist);
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            append(cause, sb, seen, "Caused by: ", useWhitelist);
        }
    }
}
