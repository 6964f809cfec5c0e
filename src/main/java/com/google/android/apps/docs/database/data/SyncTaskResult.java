/*
 * Lists the possible outcomes of a sync task, with no extra data.
 */
package com.google.android.apps.docs.database.data;

public enum SyncTaskResult {
    UNKNOWN,
    CANCELLED,
    FAILED,
    SUCCEEDED;
}
