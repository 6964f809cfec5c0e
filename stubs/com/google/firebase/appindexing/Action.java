// Stand-in for Firebase App Indexing's Action: the builder of a user action.
package com.google.firebase.appindexing;

import com.google.firebase.appindexing.internal.zza;

public final class Action {
  private Action() {}

  /** Builder of an action: its type, its object's name and URL, and the metadata. */
  public static class Builder {
    public final String actionType;
    public String objectName;
    public String objectUrl;
    public zza.Metadata metadata = new zza.Metadata(true);

    public Builder(String actionType) {
      if (actionType == null) {
        throw new NullPointerException("actionType");
      }
      this.actionType = actionType;
    }
  }
}
