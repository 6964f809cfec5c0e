/*
 * Reply within a discussion thread, holding its id, timestamps, flags, content, author and the
 * DiscussionAction it carried, and exposing only getters. The constructor caps the length of the
 * original content and stores DEFAULT for a missing action. The nested mutable Builder collects
 * the same fields from a server Post, from another Reply, or one field at a time, and the edit,
 * reply and delete actions change replies through it before rebuilding the discussion. The state
 * predicates answer from the stored action alone.
 */
package unnamed;

import com.google.api.services.discussions.model.Author;
import com.google.api.services.discussions.model.MimedcontentJson;
import com.google.api.services.discussions.model.Post;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

public final class DiscussionPost implements Reply {
  private CommentIdentity id;
  private long created;
  private long updated;
  private boolean deleted;
  private boolean dirty;
  private String content;
  private String originalContent;
  private boolean authedUser;
  private DiscussionAction action;
  private CommentAuthor author;
  private String suggestionId;
  private DiscussionOrigin origin;
  private CommentAssignment assignment;
  /**
   * Transient, so Java serialization leaves out this back-reference to the owning thread.
   */
  private transient DiscussionThread discussion;
  
  @Override
  public final DiscussionThread getDiscussion() {
    return this.discussion;
  }
  
  @Override
  public final boolean isEditable() {
    // True only when the action is MARK_RESOLVED; the three predicates below likewise test for
    // MARK_REOPEN, MARK_ACCEPTED and MARK_REJECTED.
    return this.action == DiscussionAction.MARK_RESOLVED;
  }
  
  @Override
  public final boolean isSuggested() {
    return this.action == DiscussionAction.MARK_REOPEN;
  }
  
  @Override
  public final boolean isHidden() {
    return this.action == DiscussionAction.MARK_ACCEPTED;
  }
  
  @Override
  public final boolean isRead() {
    return this.action == DiscussionAction.MARK_REJECTED;
  }
  
  DiscussionPost(DiscussionThread discussion,
                 CommentIdentity id,
                 long created,
                 long updated,
                 boolean deleted,
                 boolean dirty,
                 String content,
                 String originalContent,
                 boolean authedUser,
                 DiscussionAction action,
                 CommentAuthor author,
                 String suggestionId,
                 DiscussionOrigin origin,
                 CommentAssignment assignment) {
    // Null original content, or content of up to 2048 characters, is accepted: 2048 characters
    // passes and 2049 throws IllegalArgumentException. The rendered content field is not checked.
    boolean hasValidArgs = originalContent != null && originalContent.length() > 2048 ? false : true;
    if(hasValidArgs) {
      // This check runs after the length check, so an over-long post with a null id reports the
      // length problem.
      if(id == null) {
        throw new NullPointerException(String.valueOf("id"));
      }
      this.id = id;
      this.discussion = discussion;
      this.created = created;
      this.updated = updated;
      this.deleted = deleted;
      this.dirty = dirty;
      this.content = content;
      this.originalContent = originalContent;
      this.authedUser = authedUser;
      // A null action is stored as DEFAULT, so getAction never returns null for a constructed
      // post.
      if(action == null) {
        action = DiscussionAction.DEFAULT;
      }
      this.action = action;
      this.author = author;
      this.suggestionId = suggestionId;
      this.origin = origin;
      this.assignment = assignment;
    }
    else {
      throw new IllegalArgumentException(String.valueOf(
          "Content length is over the limit"));
    }
  }
  
  @Override
  public final CommentIdentity getId() {
    return this.id;
  }

  @Override
  public final CommentAuthor getAuthor() {
    return this.author;
  }

  @Override
  public final boolean isAuthedUser() {
    return this.authedUser;
  }

  @Override
  public final long getCreationTime() {
    return this.created;
  }

  @Override
  public final long getUpdateTime() {
    return this.updated;
  }

  @Override
  public final boolean isDeleted() {
    return this.deleted;
  }

  @Override
  public final String getContent() {
    return this.content;
  }

  @Override
  public final String getOriginalContent() {
    return this.originalContent;
  }

  @Override
  public final boolean isDirty() {
    return this.dirty;
  }

  @Override
  public final boolean hasSuggestion() {
    return this.suggestionId != null;
  }

  @Override
  public final String toString() {
    String className = this.getClass().getSimpleName();
    String daoString = String.valueOf(this.id);
    String authorString = String.valueOf(this.author);
    // Each boolean flag carries its own trailing space and is empty when false, so deleted and
    // dirty together read "deleted dirty ", and unset flags leave no gaps.
    String deletedFlag = this.deleted ? "deleted " : "";
    String dirtyFlag = this.dirty ? "dirty " : "";
    String suggestionFlag = this.suggestionId != null ? "suggestion " : "";
    String originFlag = "";
    if(this.origin != null) {
      DiscussionOrigin origin = this.origin;
      String originString = String.valueOf(DiscussionOrigin
          .originsByName.inverse().get(origin));
      String whitespaceString = " ";
      if(originString.length() != 0) {
        originFlag = originString.concat(whitespaceString);
      }
      else {
        originFlag = new String(whitespaceString);
      }
    }
    String assignmentFlag = String.valueOf(this.assignment);
    String actionFlag = "";
    if(this.action != null) {
      DiscussionAction action = this.action;
      actionFlag = DiscussionAction.actionsByName
          .inverse().get(action);
    }
    String authedUserFlag = this.authedUser ? "authedUser " : "";
    // The output reads as class name, then id, then the author in brackets, then the flags,
    // assignment, action name, authedUser flag and creation time.
    String formatString = "%s [%s [%s] %s%s%s%s%s%s%s%d]";
    return String.format(formatString, className, daoString, authorString,
        deletedFlag, dirtyFlag, suggestionFlag, originFlag,
        assignmentFlag, actionFlag, authedUserFlag, this.created);
  }

  @Override
  public final String getSuggestionId() {
    return this.suggestionId;
  }

  @Override
  public final DiscussionOrigin getOrigin() {
    return this.origin;
  }

  @Override
  public final CommentAssignment getAssignment() {
    return this.assignment;
  }

  @Override
  public final DiscussionAction getAction() {
    return this.action;
  }
  
  /**
   * Mutable holder whose public fields the actions set directly; setId is its only setter and the
   * only one that checks its argument.
   */
  public static final class Builder {
    public CommentIdentity id;
    public long created;
    public long updated;
    public boolean deleted;
    public boolean dirty;
    public String content;
    public String originalContent;
    public boolean authedUser;
    public DiscussionAction action;
    public CommentAuthor author;
    public String suggestionId;
    public DiscussionOrigin origin;
    public CommentAssignment assignment;

    public Builder(Post postObject) {
      Post id = postObject;
      Post.DiscussionsObject object = 
          id.object__;
      // Server id and client id together form the CommentIdentity, with the third argument false,
      // as ReplyEditAction uses for reply ids.
      this.id = new CommentId(id.id, id.clientId, false);
      // A missing published or updated time becomes 0.
      if(id.published != null) {
        this.created = id.published.value;
      }
      else {
        this.created = 0L;
      }

      if(id.updated != null) {
        this.updated = id.updated.value;
      }
      else {
        this.updated = 0L;
      }

      // Boolean.TRUE.equals turns both null and false into false.
      this.deleted = Boolean.TRUE.equals(id.deleted);
      this.dirty = Boolean.TRUE.equals(id.dirty);
      this.suggestionId = id.suggestionId;
      // actionName is reused as a scratch variable, first for the rendered content, then for the
      // original content, then for the action and origin names.
      String actionName = null;
      MimedcontentJson content = object.content;
      if(content != null) {
        actionName = content.value;
      }

      this.content = actionName;
      actionName = null;
      content = object.originalContent;
      if(content != null) {
        actionName = content.value;
      }

      this.originalContent = actionName;
      Author action1 = id.actor;
      // The author is built even when the actor is null; only authedUser below checks for a
      // missing actor.
      this.author = (new DiscussionAuthor.Builder(action1)).build();
      Boolean action;
      if(action1 == null) {
        action = null;
      }
      else {
        action = action1.isAuthenticatedUser;
      }

      this.authedUser = Boolean.TRUE.equals(action);
      // A post with no action name gets DEFAULT; otherwise the action is looked up by name in
      // actionsByName.
      if(id.action == null) {
        this.action = DiscussionAction.DEFAULT;
      }
      else {
        actionName = id.action;
        this.action = DiscussionAction
            .actionsByName.get(actionName);
      }

      if(id.origin != null) {
        actionName = id.origin;
        this.origin = DiscussionOrigin
            .originsByName.get(actionName);
      }

      if(id.assignment != null) {
        this.assignment = new AssignmentImpl(id.assignment);
      }
  }

    public Builder() {
      // Starts from DEFAULT, the same default the constructor applies.
      this.action = DiscussionAction.DEFAULT;
    }

    /**
     * Copies every field of an existing reply so it can be changed and rebuilt; the thread
     * back-reference is not copied.
     */
    public Builder(Reply replyObject) {
    Reply daoObject = replyObject;
    CommentIdentity id = daoObject.getId();
    this.id = id;
    this.created = daoObject.getCreationTime();
    this.updated = daoObject.getUpdateTime();
    this.deleted = daoObject.isDeleted();
    this.dirty = daoObject.isDirty();
    this.content = daoObject.getContent();
    this.originalContent = daoObject.getOriginalContent();
    this.authedUser = daoObject.isAuthedUser();
    this.action = daoObject.getAction();
    this.author = daoObject.getAuthor();
    this.suggestionId = daoObject.getSuggestionId();
    this.origin = daoObject.getOrigin();
    this.assignment = daoObject.getAssignment();
    }
    
    public final DiscussionPost.Builder setId(CommentIdentity id) {
    if (id != null) {
      // Null throws NullPointerException and a discussion id throws IllegalArgumentException;
      // returns this builder for chaining.
      boolean hasValidArg = !id.isDiscussion();
      if (hasValidArg) {
        this.id = id;
        return this;
      }
      throw new IllegalArgumentException(String.valueOf(
          "id is not for reply"));
    } else {
      throw new NullPointerException(
          String.valueOf("id"));
    }
  }
    
  }
  
}
