package unnamed;

import java.util.Collection;

/**
 * A top-level comment with an anchor, optional quote and replies.
 */
public interface DiscussionThread extends DiscussionComment {
  /**
   * Matches discussions whose discussion-level dirty flag is set.
   */
  Predicate<DiscussionThread> DIRTY_DISCUSSION = new DirtyDiscussionPredicate();

  String getAnchorId();

  String getQuote();

  String getModelDiffSummary();

  String getRevisionToken();

  Collection<Reply> getReplies();

  boolean isResolved();

  boolean isDiscussionDirty();

  /** Records that the discussion's current state is written to the local store. */
  void markSaved();

  boolean hasEffectiveAssignment();

  CommentAssignment getEffectiveAssignment();

  Optional<DiscussionComment> getSuggestionTree();
}
