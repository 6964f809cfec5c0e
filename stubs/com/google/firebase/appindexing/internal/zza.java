// Stand-in for Firebase App Indexing's built user action: its type, object name and URL, and metadata.
package com.google.firebase.appindexing.internal;

public final class zza {
  public final String actionType;
  public final String objectName;
  public final String objectUrl;
  public final String objectSameAs;
  public final Metadata metadata;
  public final String actionStatus;

  public zza(String actionType, String objectName, String objectUrl, String objectSameAs,
      Metadata metadata, String actionStatus) {
    this.actionType = actionType;
    this.objectName = objectName;
    this.objectUrl = objectUrl;
    this.objectSameAs = objectSameAs;
    this.metadata = metadata;
    this.actionStatus = actionStatus;
  }

  @Override
  public String toString() {
    return actionType + "{name=" + objectName + ", url=" + objectUrl + "}";
  }

  /** How an action is recorded: whether it may leave the device. */
  public static final class Metadata {
    public final boolean upload;

    public Metadata(boolean upload) {
      this.upload = upload;
    }
  }
}
