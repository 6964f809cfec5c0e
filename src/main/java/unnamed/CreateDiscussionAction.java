/*
 * Supplies a brand-new discussion for the model executor to insert. It picks an id not yet used in
 * the model and records it on the result task so the caller learns it. It then fills a
 * DiscussionImpl builder with the current time, the model's delegate as author, length-capped text
 * and quote, and both dirty flags. ModelUpdateTask calls get() with isInsert true and writes the
 * built discussion.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;

import java.util.Date;

/**
 * Builds a new discussion with a fresh id, optionally with an assignment.
 */
public final class CreateDiscussionAction implements Supplier {
  private String placeholder;
  private CommentAssignment assignment;
  private ResultTask result;
  private String text;
  private String quote;
  private String anchorId;
  private DiscussionManager manager;
  public CreateDiscussionAction(DiscussionManager manager,
                                final CommentAssignment assignment,
                                final ResultTask result,
                                final String text,
                                final String quote,
                                final String anchorId ) {
    this.manager = manager;
    this.placeholder = null;
    this.assignment = assignment;
    this.result = result;
    this.text = text;
    this.quote = quote;
    this.anchorId = anchorId;
  }

  @Override
  public final Object get() {
    CommentIdentity discussionId = null;
    // Draws fresh ids until one names no existing discussion, so a clash with an id already in the
    // model is retried instead of overwriting that discussion.
    do {
      discussionId = new CommentId(null, IdGenerator.generateId(), true);
    } while (manager.model.getDiscussion(discussionId) != null);
    result.key = discussionId;
    long msecUtc = 
        (new PageToken(new Date())).value;
    DiscussionImpl.Builder discussionBuilder =
        new DiscussionImpl.Builder();
    boolean validUpdateArg = discussionId.isDiscussion();
    if(!validUpdateArg) {
      throw new IllegalArgumentException(String.valueOf(
          "id is not for discussion"));
    }
    discussionBuilder.id = discussionId;
    String originalContent = text;
    // Text must be non-null because length() is called on it; a 3000-character text keeps only its
    // first 2048 characters.
    if (originalContent.length() > 2048) {
      originalContent = originalContent
          .substring(0, 2048);
    }
    discussionBuilder.originalContent = originalContent;
    discussionBuilder.creationTime = msecUtc;
    discussionBuilder.updateTime = msecUtc;
    discussionBuilder.author = manager.model.delegate;
    discussionBuilder.assignment = assignment;
    discussionBuilder.authedUser = true;
    discussionBuilder.resolved = false;
    discussionBuilder.deleted = false;
    // ModelUpdateTask throws for a discussion whose discussionDirty flag is false, so this flag
    // must stay set.
    discussionBuilder.discussionDirty = true;
    discussionBuilder.dirty = true;
    if (assignment != null) {
      discussionBuilder.action = DiscussionAction.ASSIGN;
    }
    if (quote != null) {
      String originalQuotedTextContent = quote;
      // Quotes have a larger cap of 4000 characters; a null quote leaves the builder's quote
      // unset.
      if (originalQuotedTextContent.length() > 4000) {
        originalQuotedTextContent = originalQuotedTextContent
            .substring(0, 4000);
      }
      discussionBuilder.quote =
          originalQuotedTextContent;
    }
    if(anchorId != null) {
      discussionBuilder.anchorId = anchorId;
    }
    DiscussionImpl newDiscussion = discussionBuilder.build();
    return newDiscussion;
  }

}
