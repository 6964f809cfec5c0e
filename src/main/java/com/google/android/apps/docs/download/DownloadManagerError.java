/*
 * Pairs each error code with a message string resource and a retryable flag. The first group uses
 * the platform DownloadManager error codes and the second uses HTTP status codes. The static table
 * errorsByCode is built once, when the enum class initialises, and lets callers turn a numeric
 * code into its constant.
 */
package com.google.android.apps.docs.download;

import android.app.DownloadManager;

import com.google.android.apps.docs.R;

import java.net.HttpURLConnection;

import unnamed.ImmutableMap;

public enum DownloadManagerError {
    // Provided errors
    CANNOT_RESUME(DownloadManager.ERROR_CANNOT_RESUME, R.string.download_error_connection, true),
    DEVICE_NOT_FOUND(DownloadManager.ERROR_DEVICE_NOT_FOUND, R.string.download_error_io, true),
    FILE_ALREADY_EXISTS(DownloadManager.ERROR_FILE_ALREADY_EXISTS, R.string.download_error_file_already_exists, true),
    FILE_ERROR(DownloadManager.ERROR_FILE_ERROR, R.string.download_error_io, true),
    INSUFFICIENT_SPACE(DownloadManager.ERROR_INSUFFICIENT_SPACE, R.string.download_error_installation, true),
    HTTP_DATA_ERROR(DownloadManager.ERROR_HTTP_DATA_ERROR, R.string.download_error_network, false),
    TOO_MANY_REDIRECTS(DownloadManager.ERROR_TOO_MANY_REDIRECTS, R.string.download_error_network, false),
    UNHANDLED_HTTP_CODE(DownloadManager.ERROR_UNHANDLED_HTTP_CODE, R.string.download_error_network, false),
    ERROR_UNKNOWN(DownloadManager.ERROR_UNKNOWN, R.string.download_error_general, false),

    // Mapped HTTP codes
    HTTP_NOT_FOUND(HttpURLConnection.HTTP_NOT_FOUND, R.string.download_error_not_found, false),
    HTTP_NOT_AUTHORIZED(HttpURLConnection.HTTP_UNAUTHORIZED, R.string.download_error_permission, false),
    HTTP_PRECONDITION_FAILED(HttpURLConnection.HTTP_PRECON_FAILED, R.string.download_error_connection, true);

    private int errorCode;
    public final int messageResId;
    public final boolean retryable;

    /**
     * Keyed by errorCode, so every constant needs a distinct code. The platform codes run from
     * 1000 to 1009, and the HTTP ones are 401, 404 and 412, so the two groups cannot overlap.
     */
    public static final ImmutableMap<Integer, DownloadManagerError> errorsByCode;
    static {
        ImmutableMap.Builder<Integer, DownloadManagerError> builder = new ImmutableMap.Builder<>();
        for (DownloadManagerError error : values()) {
            // A constant with code 0 would be left out, so it could never be found through
            // errorsByCode.
            if (error.errorCode != 0) {
                builder.put(Integer.valueOf(error.errorCode), error);
            }
        }
        errorsByCode = builder.build();
    }

    private DownloadManagerError(int errorCode, int messageResId, boolean retryable) {
        this.errorCode = errorCode;
        this.messageResId = messageResId;
        this.retryable = retryable;
    }

}
