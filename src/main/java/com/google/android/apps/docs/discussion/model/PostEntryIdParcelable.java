/*
 * Carries a discussion id, a comment id and a boolean flag across Android parcels. from builds one
 * from a CommentIdentity, and PostEntryIdParcelableCreator is the CREATOR that rebuilds instances.
 */
package com.google.android.apps.docs.discussion.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PostEntryIdParcelableCreator;
import unnamed.CommentIdentity;

public class PostEntryIdParcelable implements Parcelable {
  public static final Creator<PostEntryIdParcelable> CREATOR = new PostEntryIdParcelableCreator();
  public final String discussionId;
  public final String commentId;
  public final boolean flagged;

  public PostEntryIdParcelable(String discussionId, String commentId, boolean flagged) {
    this.discussionId = discussionId;
    this.commentId = commentId;
    this.flagged = flagged;
  }

  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Each string is preceded by an int, 1 when present and 0 when null, and the flag goes last as
    // 1 or 0; the creator must read in this same order.
    out.writeInt(discussionId == null ? 0 : 1);
    if (discussionId != null) out.writeString(discussionId);
    out.writeInt(commentId == null ? 0 : 1);
    if (commentId != null) out.writeString(commentId);
    out.writeInt(flagged ? 1 : 0);
  }

  /**
   * A null identity gives null.
   */
  public static PostEntryIdParcelable from(CommentIdentity id) {
    return id == null ? null : new PostEntryIdParcelable(id.getId(), id.getClientId(),
        id.isDiscussion());
  }
}
