// Stand-in for Play services' ApiException: a failed call, carrying its Status.
package com.google.android.gms.common.api;

/** Thrown (or set on a task) when a call ends with a status that is not a success. */
public class ApiException extends Exception {
  public final Status status;

  public ApiException(Status status) {
    super(status.statusCode + ": " + (status.statusMessage != null ? status.statusMessage : ""));
    this.status = status;
  }

  public int getStatusCode() {
    return status.statusCode;
  }
}
