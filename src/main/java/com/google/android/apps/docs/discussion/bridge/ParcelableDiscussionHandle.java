/*
 * Represents a discussion handle that can travel in a Parcel: an id string plus an optional post
 * entry id. writeToParcel writes the id, a presence byte and, if present, a PostEntryIdParcelable.
 * The Parcel constructor reads these back in the same order and rebuilds a CommentId. Equality and
 * hashing go by the id.
 */
package com.google.android.apps.docs.discussion.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.discussion.model.PostEntryIdParcelable;

import java.util.Arrays;

import unnamed.CommentIdentity;
import unnamed.CommentId;
import unnamed.DiscussionHandle;
import unnamed.ParcelableDiscussionHandleCreator;

public final class ParcelableDiscussionHandle implements Parcelable, DiscussionHandle
{
    /**
     * Android's Parcelable contract reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableDiscussionHandle> CREATOR = new ParcelableDiscussionHandleCreator();
    private String handleId;
    private CommentIdentity postEntryId;

    public ParcelableDiscussionHandle(final Parcel parcel) {
        this.handleId = parcel.readString();
        // Any positive byte means a post entry id follows, and 0 means none was written.
        if (parcel.readByte() > 0) {
            final PostEntryIdParcelable parcelable = (PostEntryIdParcelable)parcel.readParcelable(this.getClass().getClassLoader());
            this.postEntryId = new CommentId(parcelable.discussionId, parcelable.commentId, parcelable.flagged);
            return;
        }
        this.postEntryId = null;
    }

    public ParcelableDiscussionHandle(final String s, final CommentIdentity postEntryId) {
        super();
        // The id is required because equals and hashCode dereference it.
        if (s == null) {
            throw new NullPointerException();
        }
        this.handleId = s;
        this.postEntryId = postEntryId;
    }

    @Override
    public final String getId() {
        return this.handleId;
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }
            final ParcelableDiscussionHandle parcelableDiscussionHandle = (ParcelableDiscussionHandle)o;
            if (!this.handleId.equals(parcelableDiscussionHandle.handleId)) {
                return false;
            }
            // If either side lacks a post entry id, matching ids are enough, so a handle without
            // one equals any handle with the same id.
            if (this.postEntryId != null && parcelableDiscussionHandle.postEntryId != null) {
                final CommentIdentity postEntryId = this.postEntryId;
                final CommentIdentity postEntryId2 = parcelableDiscussionHandle.postEntryId;
                if (postEntryId != postEntryId2 && (postEntryId == null || !postEntryId.equals(postEntryId2))) {
                    return false;
                }
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Hashing only the id keeps equal handles at equal hashes, since equals can ignore the
        // post entry id.
        return Arrays.hashCode(new Object[] { this.handleId });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.handleId);
        byte b;
        if (this.postEntryId == null) {
            b = 0;
        }
        else {
            b = 1;
        }
        // This byte must come before the optional parcelable to match the read order in the Parcel
        // constructor.
        parcel.writeByte(b);
        if (this.postEntryId != null) {
            parcel.writeParcelable(PostEntryIdParcelable.from(this.postEntryId), 0);
        }
    }
}
