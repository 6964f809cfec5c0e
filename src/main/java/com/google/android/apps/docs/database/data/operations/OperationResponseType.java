/*
 * Classifies an operation response as success, a recoverable error or an unrecoverable error.
 */
package com.google.android.apps.docs.database.data.operations;

public enum OperationResponseType {
    SUCCESS,
    RECOVERABLE_ERROR,
    UNRECOVERABLE_ERROR;
}
