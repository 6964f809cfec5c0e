/*
 * Identifies a selected discussion by comment id, anchor id or both, plus whether it is open. It
 * carries that selection through a Bundle. Every constructor funnels into the three-argument one,
 * which demands at least one id. fromBundle and toBundle use the same three keys. Equality and
 * hashing consider only the two ids, so the open flag never tells two selections apart, for
 * example as map keys.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.discussion.model.PostEntryIdParcelable;

import java.util.Arrays;

public final class DiscussionSelection {
    /**
     * Either id may be null, but not both, as the main constructor checks.
     */
    public final CommentIdentity commentId;
    public final String anchorId;
    public final boolean isOpened;

    /**
     * A selection built from an anchor alone is treated as open.
     */
    public DiscussionSelection(String anchorId) {
        this(null, anchorId, true);
    }

    /**
     * A thread's id and anchor id are both taken; it counts as open when it is not resolved.
     */
    public DiscussionSelection(DiscussionThread discussion) {
        this(discussion.getId(), discussion.getAnchorId(), !discussion.isResolved());
    }

    public DiscussionSelection(CommentIdentity commentId, String anchorId, boolean isOpened) {
        boolean hasId = true;

        // IllegalArgumentException is thrown only when both ids are null.
        if (commentId == null && anchorId == null) {
            hasId = false;
        }

        if (!hasId) {
            String errMsg = String.valueOf("must provide at least one id");
            throw new IllegalArgumentException(errMsg);
        }

        this.commentId = commentId;
        this.anchorId = anchorId;
        this.isOpened = isOpened;
    }

    /**
     * A reply selects its own id with its discussion's anchor, open when that discussion is
     * unresolved.
     */
    public DiscussionSelection(Reply reply) {
        this(reply.getId(), reply.getDiscussion().getAnchorId(), !reply.getDiscussion().isResolved());
    }

    /**
     * Returns null for a null bundle, or when neither id key yields a value; a missing open key
     * reads as false.
     */
    public static DiscussionSelection fromBundle(Bundle bundle) {
        DiscussionSelection selection = null;
        if (bundle != null) {
            PostEntryIdParcelable parcelable = null;
            if (bundle != null && bundle.containsKey("bundleCommentId")) {
                parcelable = bundle.getParcelable("bundleCommentId");
            }

            String str = null;
            if (bundle != null && bundle.containsKey("bundleAnchorId")) {
                str = bundle.getString("bundleAnchorId");
            }

            boolean bool = false;
            if (bundle != null && bundle.containsKey("bundleIsOpened")) {
                bool = bundle.getBoolean("bundleIsOpened");
            }

            // Because of this early return, at least one id is non-null below, so the
            // constructor's exception cannot arise from here.
            if (parcelable == null && str == null) {
                return selection;
            }

            PostEntryIdParcelable postEntryIdParcelable = parcelable;
            String anchorId = str;
            boolean isOpened = bool;

            CommentIdentity commentIdentity = null;
            if (postEntryIdParcelable != null) {
                // The parcelable's discussion id, comment id and flag rebuild a CommentId.
                commentIdentity = new CommentId(
                        postEntryIdParcelable.discussionId, postEntryIdParcelable.commentId, postEntryIdParcelable.flagged
                );
            }

            selection = new DiscussionSelection(commentIdentity, anchorId, isOpened);
            Object[] objArray = new Object[1];
            objArray[0] = selection;
        }

        return selection;
    }

    /**
     * Does nothing if either argument is null. The comment id is stored as a
     * PostEntryIdParcelable, the form fromBundle reads back.
     */
    public static void toBundle(Bundle parcelBundle, DiscussionSelection selection) {
        if (selection != null && parcelBundle != null) {
            Object[] objArray = new Object[1];
            objArray[0] = selection;

            // Save to Bundle
            parcelBundle.putParcelable("bundleCommentId", PostEntryIdParcelable.from(selection.commentId));
            parcelBundle.putString("bundleAnchorId", selection.anchorId);
            parcelBundle.putBoolean("bundleIsOpened", selection.isOpened);
        }

        return;
    }

    @Override
    public final boolean equals(Object other) {
        boolean shouldReturn;

        if (other instanceof DiscussionSelection) {
            DiscussionSelection selection = (DiscussionSelection) other;

            CommentIdentity thisBundle = this.commentId;
            CommentIdentity otherBundle = selection.commentId;

            shouldReturn = false;
            boolean equalsCommentId;

            // Ids match when they are the same reference or equal by equals; a null on only one
            // side is a mismatch.
            if (thisBundle == otherBundle) {
                equalsCommentId = true;
            } else {
                if ((thisBundle == null) || !thisBundle.equals(otherBundle)) {
                    equalsCommentId = false;
                } else {
                    equalsCommentId = true;
                }
            }

            // isOpened is not compared, so an open and a resolved selection with the same ids are
            // equal, consistent with hashCode.
            if (equalsCommentId) {
                String thisAnchor = this.anchorId;
                String otherAnchor = selection.anchorId;

                boolean equalsAnchorId;
                if (thisAnchor == otherAnchor) {
                    equalsAnchorId = true;
                } else {
                    if ((thisAnchor == null) || !thisAnchor.equals(otherAnchor)) {
                        equalsAnchorId = false;
                    } else {
                        equalsAnchorId = true;
                    }
                }

                if (equalsAnchorId) {
                    shouldReturn = true;
                }
            }
        } else {
            shouldReturn = false;
        }

        return shouldReturn;
    }


    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal selections get equal hash
        // codes.
        Object[] hash = new Object[2];
        hash[0] = commentId;
        hash[1] = anchorId;
        return Arrays.hashCode(hash);
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.anchorId);
        // Convert this.commentId into str
        String strCommentId = String.valueOf(this.commentId);
        boolean isOpened = this.isOpened;

        // 61 is the 56 characters of fixed text plus 5 for "false", the longer boolean; null ids
        // print as "null".
        String returnStr = new StringBuilder(61 + str.length() + strCommentId.length())
                .append("DiscussionSpec: anchorId = ").append(str)
                .append(" / commentId = ").append(strCommentId)
                .append(" / isOpened = ").append(isOpened).toString();

        return returnStr;
    }
}
