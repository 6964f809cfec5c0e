package unnamed;

import android.util.Log;

/**
 * Class that provides simple logging and exception throwing functionality. This class is aware
 * of the {@link DebugConfig} such that it will either throw (in debug mode) or log to the console
 * (in production mode).
 */
public final class ViewerErrorLogger {
    /**
     * Internal delegate that can be set to make more information available elsewhere
     */
    public static LogSink sink;

    static {
        // Default sink drops messages, so logging works before setSink is called.
        sink = new NoOpLogSink();
    }

    /**
     * Assigns a sink to receive the error details
     */
    public static void setSink(LogSink sink) {
        // Null is refused so later logging never hits a null sink.
        if (sink == null) {
            throw new NullPointerException();
        }

        ViewerErrorLogger.sink = sink;
    }

    /** 
     * Logs the fact that an error occurred, to the sink and to the console. Never throws.
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param cause an exception that carries the details on the issue
     */
    public static void logThrowable(final String tag, final String method, final Throwable cause) {
        // Only the exception's simple class name reaches the sink; the full text goes to the
        // console.
        sink.log(String.format("%s.%s: %s", tag, method, cause.getClass().getSimpleName()));
        Log.e(tag, String.format("%s: %s", method, cause.toString()));
    }

    /** Logs a message and throw a runtime exception, where appropriate.
     * This allows us to throw hard fails on debug builds, 
     * but still using only soft and silent fails on production builds. 
     * This method exits if it throws. 
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param message the message to log
     */
    public static void logAndThrow(final String tag, final String method, final String message) {
        sink.log(String.format("%s.%s: %s", tag, method, message));
        Log.e(tag, String.format("%s: %s", method, message));
        // In production this returns normally, so callers must handle continuing after the
        // failure.
        if (DebugConfig.debugMode.isEnabled()) {
            throw new RuntimeException(message);
        }
    }

    /** This allows us to rethrow hard fails on debug builds, 
     * but still using only soft and silent fails on production builds. 
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param cause an exception that carries the details on the issue
     * @throws RuntimeException is thrown only in debug mode
     */
    public static void logAndRethrow(final String tag, final String method, final Throwable cause) {
        logThrowable(tag, method, cause);
        if (DebugConfig.debugMode.isEnabled()) {
            Log.e(tag, String.format("In method %s: ", method), cause);
            // Runtime exceptions are rethrown as is; checked ones are wrapped.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /** 
     * This rethrows the exception. This method likely should never be called as it directly causes an app crash, 
     * but should be reserved where we must really have the app crash. Use {@link #logAndRethrow} or {@link #logAndThrow}
     * for soft failures in production.
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param cause an exception that carries the details on the issue
     */
    public static void logAndRethrowAlways(final String tag, final String method, final Throwable cause) {
        logThrowable(tag, method, cause);
        // Runtime exceptions are rethrown as is; checked ones are wrapped.
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        throw new RuntimeException(cause);
    }

    /**
     * Conditionally asserts the argument provided; if the condition fails, logs an
     * {@link IllegalArgumentException} and throws it in debug mode.
     * 
     * @param condition the assertion
     * @param tag the caller class
     * @param method the calling method
     * @param message the message to assert
     */
    public static void checkArgument(final boolean condition, final String tag, final String method, 
                    final String message) {
        if (!condition) {
            logAndRethrow(tag, method, new IllegalArgumentException(message));
        }
    }

    /**
     * An interface that allows definition of custom behavior upon throwing exceptions
     */
    public interface LogSink {
        /**
         * The method that will be invoked for a message
         */
        void log(String message);
    }

    /** 
     * Logs the fact that an error occurred, even without a throwable object passed around.
     * This call uses the same logging structure as {@link #logThrowable}, but using a String instead.
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param message the message to associate with the error
     */
    public static void logError(final String tag, final String method, final String message) {
        // The sink gets only tag and method; the message goes just to the console.
        sink.log(String.format("%s: %s", tag, method));
        // Capacity of 1 covers the space between method and message.
        Log.e(tag, new StringBuilder(1 + String.valueOf(method).length() + String.valueOf(message).length()).append(method).append(
                        " ").append(message).toString());
    }

    /**
     * Logs a warning to the console only; unlike {@link #logError}, the sink is not told.
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param message the message to associate with the warning
     */
    public static void warn(final String tag, final String method, final String message) {
        Log.w(tag, new StringBuilder(1 + String.valueOf(method).length() + String.valueOf(message).length()).append(method).append(
                        " ").append(message).toString());
    }

    /** 
     * Logs a formatted message and throws a runtime exception, where appropriate.
     * This call uses the same logging structure as {@link #logAndThrow}, but using a formatted String instead.
     *
     * @param tag the source class for the message
     * @param method the calling method
     * @param message the message to associate with the error
     */
    public static void logFormatted(final String tag, final String method, final String message, 
            final Object... replacements) {
        logAndThrow(tag, method, String.format(message, replacements));
    }
}
