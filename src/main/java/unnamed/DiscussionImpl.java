/*
 * Represents one discussion thread with its replies and converts it to and from the discussions
 * API model. Builder gathers fields from an API Discussion, from another DiscussionThread or by
 * direct assignment. Its build() fills defaults and calls the constructor, which checks limits,
 * turns each reply builder into a DiscussionPost whose parent is this thread, then derives the
 * suggestion tree and effective assignment from the replies. After construction only the saved
 * flag is ever written. toProto goes the other way, writing the thread as a Discussion and its
 * replies as Posts.
 */
package unnamed;

import com.google.api.services.discussions.model.Author;
import com.google.api.services.discussions.model.Discussion;
import com.google.api.services.discussions.model.MimedcontentJson;
import com.google.api.services.discussions.model.MimedquoteJson;
import com.google.api.services.discussions.model.Post;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DiscussionImpl implements DiscussionThread {
  private String anchorId;
  private CommentIdentity id;
  private boolean authedUser;
  private boolean deleted;
  private CommentAuthor author;
  private String content;
  private String originalContent;
  private long creationTime;
  private long updateTime;
  private boolean dirty;
  private boolean discussionDirty;
  private boolean resolved;
  private String quote;
  private String modelDiffSummary;
  private String suggestionId;
  private DiscussionOrigin origin;
  private CommentAssignment assignment;
  private DiscussionAction action;
  /**
   * Unmodifiable view over replies, holding every reply including deleted ones. It starts null and
   * is made by whichever of getReplies, computeSuggestionTree or computeEffectiveAssignment reads
   * it first; in the constructor that is computeSuggestionTree.
   */
  private List<Reply> filteredReplies;
  private List<Reply> replies;
  /**
   * Set once by the constructor; Absent when no leading copied comment exists.
   */
  private Optional<DiscussionComment> suggestionTree;
  private String revisionToken;
  /**
   * Set once by the constructor: the thread's own assignment, overridden by the last reply that
   * has one.
   */
  private CommentAssignment effectiveAssignment;
  /** Set once the discussion's current state is written to the local store. */
  private volatile boolean saved;

  /**
   * Length limits and the id are checked before anything is stored. A failing call therefore
   * throws IllegalArgumentException or NullPointerException without building any replies.
   */
  DiscussionImpl(
      CommentIdentity id,
      long creationTime,
      boolean deleted,
      boolean discussionDirty,
      boolean dirty,
      String content,
      String originalContent,
      String anchorId,
      boolean authedUser,
      boolean resolved,
      CommentAuthor author,
      String quote,
      String modelDiffSummary,
      String suggestionId,
      DiscussionOrigin origin,
      CommentAssignment assignment,
      DiscussionAction action,
      List<DiscussionPost.Builder> replyBuilders,
      long updateTime,
      String revisionToken) {
    // Only originalContent is capped, at 2048 chars by String.length, and content is stored
    // unchecked. A 2049-char original throws; a null one passes.
    boolean contentValid = originalContent == null || originalContent.length() <= 2048;
    String contentMessage = String.valueOf("Content length is over the limit");
    if (!contentValid) {
      throw new IllegalArgumentException(contentMessage);
    }
    // The quote cap is 4000 chars; modelDiffSummary has no limit.
    boolean quoteValid = quote == null || quote.length() <= 4000;
    String quoteMessage = String.valueOf("Quote length is over the limit");
    if (!quoteValid) {
      throw new IllegalArgumentException(quoteMessage);
    } else if (id == null) {
      throw new NullPointerException(String.valueOf("id"));
    } else {
      this.id = id;
      this.creationTime = creationTime;
      this.updateTime = updateTime;
      this.deleted = deleted;
      this.discussionDirty = discussionDirty;
      this.dirty = dirty;
      this.content = content;
      this.originalContent = originalContent;
      this.anchorId = anchorId;
      this.authedUser = authedUser;
      this.resolved = resolved;
      this.author = author;
      this.quote = quote;
      this.modelDiffSummary = modelDiffSummary;
      this.suggestionId = suggestionId;
      this.origin = origin;
      this.assignment = assignment;
      this.action = action;
      // Replies are set before the two derived values because both compute methods wrap
      // this.replies in filteredReplies. Collections.unmodifiableList would throw
      // NullPointerException on a null list.
      this.replies = buildReplies(replyBuilders);
      this.revisionToken = revisionToken;
      this.suggestionTree = computeSuggestionTree();
      this.effectiveAssignment = computeEffectiveAssignment();
    }
  }

  /**
   * Turns each reply builder into a DiscussionPost, keeping order. The first builder without an id
   * throws IllegalStateException and ends the whole constructor. A missing author or action is
   * filled into the builder objects themselves, so the caller's builders keep those defaults
   * afterwards.
   */
  private final ImmutableList<Reply> buildReplies(List<DiscussionPost.Builder> list) {
    int idSet;
    ImmutableList.Builder immutableListBuilder = new ImmutableList.Builder<>();
    for (DiscussionPost.Builder builder : list) {
      if (builder.id != null) {
        idSet = 1;
      } else {
        idSet = 0;
      }
      String message = String.valueOf("id not set");
      if (idSet == 0) {
        throw new IllegalStateException(message);
      }
      if (this == null) {
        throw new NullPointerException(String.valueOf("parent"));
      }
      if (builder.author == null) {
        builder.author = new DiscussionAuthor.Builder().build();
      }
      if (builder.action == null) {
        builder.action = DiscussionAction.DEFAULT;
      }
      // Each reply gets this thread as parent while the constructor is still running. If the
      // parent is read during this call, revisionToken, suggestionTree and effectiveAssignment are
      // still unset.
      immutableListBuilder.add(
          new DiscussionPost(
              this,
              builder.id,
              builder.created,
              builder.updated,
              builder.deleted,
              builder.dirty,
              builder.content,
              builder.originalContent,
              builder.authedUser,
              builder.action,
              builder.author,
              builder.suggestionId,
              builder.origin,
              builder.assignment));
    }
    // The finished list shares the builder's backing array. forceCopy makes any later add on the
    // builder copy that array first, so the list cannot change.
    immutableListBuilder.forceCopy = true;
    ImmutableList result;
    // No replies yields the shared empty list instead of a new array-backed one.
    if (immutableListBuilder.size == 0) {
      result = RegularImmutableList.EMPTY;
    } else {
      result = new RegularImmutableList<>(immutableListBuilder.contents, immutableListBuilder.size);
    }
    return result;
  }

  /**
   * Starts from the thread's own assignment and walks all replies in order, deleted ones included.
   * A reply with a non-null assignment replaces the current value; one without leaves it. Example:
   * thread assignment A and replies [none, B, none] give B. With no reply assignments the result
   * is A, which may be null.
   */
  private CommentAssignment computeEffectiveAssignment() {
    CommentAssignment current = this.assignment;
    if (this.filteredReplies == null) {
      this.filteredReplies = Collections.unmodifiableList(this.replies);
    }
    // the last reply carrying an assignment wins
    for (Reply reply : this.filteredReplies) {
      CommentAssignment replyAssignment;
      if (reply.getAssignment() != null) {
        replyAssignment = reply.getAssignment();
      } else {
        replyAssignment = current;
      }
      current = replyAssignment;
    }
    return current;
  }

  /**
   * Looks at the thread followed by its non-deleted replies and returns the last comment of the
   * first run of COPY-origin comments; only IMPORT-origin comments may come before that run.
   * Example: [thread IMPORT, reply COPY, reply COPY, reply null] gives the second reply, while a
   * thread whose origin is null gives Absent.
   */
  private Optional<DiscussionComment> computeSuggestionTree() {
    // The thread itself is always the first element, so its own origin is checked before any
    // reply.
    ImmutableCollection.Builder builder = new ImmutableList.Builder<>().add(this);
    if (this.filteredReplies == null) {
      this.filteredReplies = Collections.unmodifiableList(this.replies);
    }
    List<Reply> replyList = this.filteredReplies;
    ImmutableCollection.ArrayBasedBuilder listBuilder =
        (ImmutableList.Builder)
            builder.addAll(Iterables.filter(replyList, DiscussionComment.NOT_DELETED_PREDICATE));
    listBuilder.forceCopy = true;
    ImmutableList comments;
    if (listBuilder.size == 0) {
      comments = RegularImmutableList.EMPTY;
    } else {
      comments = new RegularImmutableList<>(listBuilder.contents, listBuilder.size);
    }
    Optional tree = Absent.INSTANCE;
    Iterator it = comments.iterator();
    while (it.hasNext()) {
      DiscussionComment comment2 = (DiscussionComment) it.next();
      DiscussionOrigin origin = comment2.getOrigin();
      // Stops at the first comment that is neither IMPORT nor COPY before a COPY was found, or at
      // the first non-COPY comment once one was. A null origin stops the walk in both cases.
      if (!tree.isPresent()
              && !DiscussionOrigin.IMPORT.equals(origin)
              && !DiscussionOrigin.COPY.equals(origin)
          || tree.isPresent() && !DiscussionOrigin.COPY.equals(origin)) {
        break;
      }
      // IMPORT comments are only skipped. Each COPY comment in the run replaces the previous one,
      // so the run's last one is kept.
      if (DiscussionOrigin.COPY.equals(origin)) {
        if (comment2 == null) {
          throw new NullPointerException();
        }
        tree = new PresentOptional<>(comment2);
      }
    }
    return tree;
  }

  /**
   * Builds an API Discussion from any DiscussionThread, with each reply as a Post in the same
   * order. Only originalContent is written, never content. Author, authed-user flag, times,
   * revision token and effective assignment are not written either. Fields are left unset when
   * their source is null, so the API objects carry only present values.
   */
  public static Discussion toProto(DiscussionThread source) {
    int resolvedFlag = 1;
    List posts = new ArrayList();
    for (Reply reply : source.getReplies()) {
      boolean hasAction;
      Post.DiscussionsObject discussionsObject = new Post.DiscussionsObject();
      discussionsObject.objectType = "post";
      // Content is sent as text/plain under originalContent only; a null originalContent leaves
      // the field unset.
      if (reply.getOriginalContent() != null) {
        MimedcontentJson mimedcontentJson = new MimedcontentJson();
        mimedcontentJson.value = reply.getOriginalContent();
        mimedcontentJson.type = "text/plain";
        discussionsObject.originalContent = mimedcontentJson;
      }
      Post post = new Post();
      post.kind = "discussions#post";
      post.verb = "post";
      post.object__ = discussionsObject;
      post.dirty = reply.isDirty();
      post.deleted = reply.isDeleted();
      if (reply.hasSuggestion()) {
        post.suggestionId = reply.getSuggestionId();
      }
      if (reply.getOrigin() != null) {
        // Origins and actions travel as names, found by inverting the name-to-value maps that
        // Builder(Discussion) reads with.
        post.origin = DiscussionOrigin.originsByName.inverse().get(reply.getOrigin());
      }
      if (reply.getAssignment() != null) {
        post.assignment = AssignmentImpl.toProto(reply.getAssignment());
      }
      String id = reply.getId().getId();
      if (id != null) {
        post.id = id;
      }
      String clientId = reply.getId().getClientId();
      if (clientId != null) {
        post.clientId = clientId;
      }
      // A null or DEFAULT action writes no action field, so only non-default actions reach the API
      // object.
      if (reply.getAction() == null || reply.getAction() == DiscussionAction.DEFAULT) {
        hasAction = false;
      } else {
        hasAction = true;
      }
      if (hasAction) {
        post.action = DiscussionAction.actionsByName.inverse().get(reply.getAction());
      }
      posts.add(post);
    }
    boolean hasDiscussionAction;
    Discussion.DiscussionsObject discussionObject = new Discussion.DiscussionsObject();
    discussionObject.objectType = "discussion";
    // Thread fields go on the inner object. The outer Discussion gets only kind, verb, id, the
    // discussion-level dirty flag and labels.
    discussionObject.anchorId = source.getAnchorId();
    discussionObject.deleted = source.isDeleted();
    discussionObject.dirty = source.isDirty();
    Discussion.DiscussionsObject.Replies replies = new Discussion.DiscussionsObject.Replies();
    replies.items = posts;
    discussionObject.replies = replies;
    String discussionId = source.getId().getId();
    if (discussionId != null) {
      discussionObject.id = discussionId;
    }
    String discussionClientId = source.getId().getClientId();
    if (discussionClientId != null) {
      discussionObject.clientId = discussionClientId;
    }
    if (source.getOriginalContent() != null) {
      MimedcontentJson discussionContent = new MimedcontentJson();
      discussionContent.value = source.getOriginalContent();
      discussionContent.type = "text/plain";
      discussionObject.originalContent = discussionContent;
    }
    if (source.hasSuggestion()) {
      discussionObject.suggestionId = source.getSuggestionId();
    }
    if (source.getOrigin() != null) {
      discussionObject.origin = DiscussionOrigin.originsByName.inverse().get(source.getOrigin());
    }
    if (source.getAssignment() != null) {
      discussionObject.assignment = AssignmentImpl.toProto(source.getAssignment());
    }
    if (source.getAction() == null || source.getAction() == DiscussionAction.DEFAULT) {
      hasDiscussionAction = false;
    } else {
      hasDiscussionAction = true;
    }
    if (hasDiscussionAction) {
      discussionObject.action = DiscussionAction.actionsByName.inverse().get(source.getAction());
    }
    // A quote takes precedence: modelDiffSummary is written only when quote is null. It is tagged
    // with the mds type, which Builder(Discussion) uses to read it back into modelDiffSummary
    // rather than quote.
    if (source.getQuote() != null) {
      MimedquoteJson mimedquoteJson = new MimedquoteJson();
      mimedquoteJson.value = source.getQuote();
      mimedquoteJson.type = "text/plain";
      discussionObject.context = mimedquoteJson;
    } else if (source.getModelDiffSummary() != null) {
      MimedquoteJson summaryJson = new MimedquoteJson();
      summaryJson.modelDiffSummaryJspb = source.getModelDiffSummary();
      summaryJson.type = "application/vnd.google-apps.docs.mds";
      discussionObject.context = summaryJson;
    }
    Discussion discussion = new Discussion();
    discussion.kind = "discussions#discussion";
    discussion.verb = "discuss";
    discussion.object__ = discussionObject;
    // Two separate dirty flags: the outer one carries isDiscussionDirty and the inner object
    // isDirty, matching how Builder(Discussion) reads them.
    discussion.dirty = source.isDiscussionDirty();
    // The outer id repeats the inner one; the client id goes only on the inner object.
    if (discussionId != null) {
      discussion.id = discussionId;
    }
    // Labels are always a list, empty for an unresolved thread and holding only resolved
    // otherwise.
    List labels = new ArrayList();
    if (!source.isResolved()) {
      resolvedFlag = 0;
    }
    if (resolvedFlag != 0) {
      labels.add("resolved");
    }
    discussion.labels = labels;
    return discussion;
  }

  public final String getAnchorId() {
    return this.anchorId;
  }

  public final String getQuote() {
    return this.quote;
  }

  public final String getModelDiffSummary() {
    return this.modelDiffSummary;
  }

  public final String getRevisionToken() {
    return this.revisionToken;
  }

  /**
   * Returns the unmodifiable view. The constructor has already created it, so this is never null
   * and callers cannot change the reply list through it.
   */
  public final Collection<Reply> getReplies() {
    if (this.filteredReplies == null) {
      this.filteredReplies = Collections.unmodifiableList(this.replies);
    }
    return this.filteredReplies;
  }

  public final boolean isResolved() {
    return this.resolved;
  }

  public final boolean isDiscussionDirty() {
    return this.discussionDirty;
  }

  public final void markSaved() {
    this.saved = true;
  }

  /**
   * True when the thread or any of its replies carries an assignment, as derived by
   * computeEffectiveAssignment.
   */
  public final boolean hasEffectiveAssignment() {
    return this.effectiveAssignment != null;
  }

  public final CommentAssignment getEffectiveAssignment() {
    return this.effectiveAssignment;
  }

  public final Optional<DiscussionComment> getSuggestionTree() {
    return this.suggestionTree;
  }

  public final CommentIdentity getId() {
    return this.id;
  }

  public final CommentAuthor getAuthor() {
    return this.author;
  }

  public final boolean isAuthedUser() {
    return this.authedUser;
  }

  public final long getCreationTime() {
    return this.creationTime;
  }

  public final long getUpdateTime() {
    return this.updateTime;
  }

  public final boolean isDeleted() {
    return this.deleted;
  }

  public final String getContent() {
    return this.content;
  }

  public final String getOriginalContent() {
    return this.originalContent;
  }

  public final boolean isDirty() {
    return this.dirty;
  }

  public final boolean hasSuggestion() {
    // A suggestion is present exactly when suggestionId is non-null.
    return this.suggestionId != null;
  }

  public final String getSuggestionId() {
    return this.suggestionId;
  }

  public final DiscussionOrigin getOrigin() {
    return this.origin;
  }

  public final CommentAssignment getAssignment() {
    return this.assignment;
  }

  public final DiscussionAction getAction() {
    return this.action;
  }

  /**
   * Builds a one-line debug string. Each optional label ends in a space so absent ones leave no
   * gap; a resolved, dirty thread shows "dirty resolved " before its creation and update times.
   * Assignment prints as null when unset, and the action name has no trailing space.
   */
  public final String toString() {
    String suggestionLabel;
    String originLabel;
    String actionLabel;
    String deletedLabel;
    String dirtyLabel;
    String resolvedLabel;
    String authedUserLabel = "";
    String simpleName = getClass().getSimpleName();
    String idText = String.valueOf(this.id);
    String anchor = this.anchorId;
    String authorText = String.valueOf(this.author);
    if (this.suggestionId != null) {
      suggestionLabel = "suggestion ";
    } else {
      suggestionLabel = "";
    }
    if (this.origin != null) {
      originLabel = String.valueOf(DiscussionOrigin.originsByName.inverse().get(this.origin)).concat(" ");
    } else {
      originLabel = "";
    }
    String assignmentText = String.valueOf(this.assignment);
    if (this.action != null) {
      actionLabel = DiscussionAction.actionsByName.inverse().get(this.action);
    } else {
      actionLabel = "";
    }
    if (this.deleted) {
      deletedLabel = "deleted ";
    } else {
      deletedLabel = "";
    }
    if (this.dirty) {
      dirtyLabel = "dirty ";
    } else {
      dirtyLabel = "";
    }
    if (this.resolved) {
      resolvedLabel = "resolved ";
    } else {
      resolvedLabel = "";
    }
    if (this.authedUser) {
      authedUserLabel = "authedUser ";
    }
    return String.format("%s [%s %s [%s] %s%s%s%s%s%s%s%s%d / %d]", new Object[] {simpleName, idText, anchor, authorText, suggestionLabel, originLabel, assignmentText, actionLabel, deletedLabel, dirtyLabel, resolvedLabel, authedUserLabel, Long.valueOf(this.creationTime), Long.valueOf(this.updateTime)});
  }

  /**
   * Mutable, unsynchronized collector of thread fields. build() may be called more than once, and
   * each call makes fresh reply objects from the same reply builders.
   */
  public static final class Builder {
    /**
     * Reply builders kept in order. The list object is fixed but its contents may change, and
     * getReply searches it.
     */
    public final List<DiscussionPost.Builder> replies;
    public CommentIdentity id;
    public long creationTime;
    public boolean deleted;
    public boolean discussionDirty;
    public boolean dirty;
    public String content;
    public String originalContent;
    public String anchorId;
    public boolean authedUser;
    public boolean resolved;
    public CommentAuthor author;
    public String quote;
    public long updateTime;
    public String modelDiffSummary;
    public String suggestionId;
    public DiscussionOrigin origin;
    public CommentAssignment assignment;
    public DiscussionAction action;
    /**
     * Only Builder(DiscussionThread) sets this, so threads built from an API Discussion or by hand
     * get a null revision token.
     */
    private String revisionToken;

    public Builder() {
      replies = new ArrayList<>();
    }

    /**
     * Reads an API Discussion, treating null Boolean fields as false, missing times as 0 and a
     * missing reply list as empty.
     */
    public Builder(Discussion discussion) {
      long time = 0L;
      Discussion.DiscussionsObject object = discussion.object__;
      // Uses the outer id with the inner client id; CommentId throws IllegalArgumentException when
      // both are null.
      id = new CommentId(discussion.id, object.clientId, true);
      long published;
      if (discussion.published != null) {
        published = discussion.published.value;
      } else {
        published = time;
      }
      this.creationTime = published;
      deleted = Boolean.TRUE.equals(object.deleted);
      discussionDirty = Boolean.TRUE.equals(discussion.dirty);
      dirty = Boolean.TRUE.equals(object.dirty);
      anchorId = object.anchorId;
      // time is shared: it stays 0 when updated is absent, so updateTime defaults to 0 like
      // creationTime.
      if (discussion.updated != null) {
        time = discussion.updated.value;
      }
      updateTime = time;
      suggestionId = object.suggestionId;
      if (object.origin != null) {
        String originName = object.origin;
        // An origin name absent from the map gives null, as Map.get does for missing keys.
        origin = DiscussionOrigin.originsByName.get(originName);
      }
      if (object.assignment != null) {
        assignment = new AssignmentImpl(object.assignment);
      }
      String actionName = object.action;
      action = DiscussionAction.actionsByName.get(actionName);
      MimedcontentJson contentJson = object.content;
      String contentValue;
      if (contentJson != null) {
        contentValue = contentJson.value;
      } else {
        contentValue = null;
      }
      content = contentValue;
      MimedcontentJson originalContentJson = object.originalContent;
      String originalValue;
      if (originalContentJson != null) {
        originalValue = originalContentJson.value;
      } else {
        originalValue = null;
      }
      originalContent = originalValue;
      MimedquoteJson context = object.context;
      if (context != null) {
        // The mds content type routes the context into modelDiffSummary. Any other type, including
        // null, is read as a quote, mirroring toProto.
        if ("application/vnd.google-apps.docs.mds".equals(context.type)) {
          modelDiffSummary = context.modelDiffSummaryJspb;
        } else {
          quote = context.value;
        }
      }
      Author actor = discussion.actor;
      // The author is built from the actor even when it is null. authedUser is true only when an
      // actor exists and its flag is TRUE.
      this.author = new DiscussionAuthor.Builder(actor).build();
      Boolean authenticated = null;
      if (actor != null) {
        authenticated = actor.isAuthenticatedUser;
      }
      authedUser = Boolean.TRUE.equals(authenticated);
      List labels = discussion.labels;
      boolean isResolved;
      if (labels != null && labels.contains("resolved")) {
        isResolved = true;
      } else {
        isResolved = false;
      }
      resolved = isResolved;
      // Each Post becomes a DiscussionPost.Builder in list order, and the list is sized to the
      // post count.
      if (object.replies != null && object.replies.items != null) {
        List items = object.replies.items;
        int size = items.size();
        Preconditions2.checkNonNegative(size, "initialArraySize");
        replies = new ArrayList<>(size);
        for (Post post : (List<Post>) items) {
          replies.add(new DiscussionPost.Builder(post));
        }
      } else {
        Preconditions2.checkNonNegative(0, "initialArraySize");
        replies = new ArrayList<>(0);
      }
    }

    /**
     * Copies every field of an existing thread, sharing the id, author and assignment objects by
     * reference. Each reply is rebuilt as a new DiscussionPost.Builder.
     */
    public Builder(DiscussionThread discussion) {
      id = discussion.getId();
      creationTime = discussion.getCreationTime();
      deleted = discussion.isDeleted();
      discussionDirty = discussion.isDiscussionDirty();
      dirty = discussion.isDirty();
      content = discussion.getContent();
      originalContent = discussion.getOriginalContent();
      anchorId = discussion.getAnchorId();
      authedUser = discussion.isAuthedUser();
      resolved = discussion.isResolved();
      author = discussion.getAuthor();
      quote = discussion.getQuote();
      modelDiffSummary = discussion.getModelDiffSummary();
      suggestionId = discussion.getSuggestionId();
      origin = discussion.getOrigin();
      assignment = discussion.getAssignment();
      action = discussion.getAction();
      updateTime = discussion.getUpdateTime();
      revisionToken = discussion.getRevisionToken();
      Collection collection = discussion.getReplies();
      int size = collection.size();
      Preconditions2.checkNonNegative(size, "initialArraySize");
      replies = new ArrayList<>(size);
      for (Reply reply : (Collection<Reply>) collection) {
        replies.add(new DiscussionPost.Builder(reply));
      }
    }

    /**
     * Requires an id, else IllegalStateException. A missing author or action is filled into this
     * builder before the constructor runs. The constructor may still throw for an over-long
     * original content or quote, or for a reply builder without an id.
     */
    public final DiscussionImpl build() {
      int idSet;
      if (id != null) {
        idSet = 1;
      } else {
        idSet = 0;
      }
      if (idSet == 0) {
        throw new IllegalStateException(String.valueOf("id has not been set"));
      }
      if (author == null) {
        author = new DiscussionAuthor.Builder().build();
      }
      if (action == null) {
        action = DiscussionAction.DEFAULT;
      }
      return new DiscussionImpl(id, creationTime, deleted, discussionDirty, dirty, content, originalContent, this.anchorId, authedUser, resolved, author, quote, modelDiffSummary, suggestionId, origin, assignment, action, replies, updateTime, revisionToken);
    }

    /**
     * Linear search returning the first reply builder whose id equals replyId, or null when none
     * does; a null replyId throws NullPointerException. With CommentId ids, CommentId(null, "c7",
     * false) finds a builder whose id is CommentId("s3", "c7", false).
     */
    public final DiscussionPost.Builder getReply(CommentIdentity replyId) {
      if (replyId == null) {
        throw new NullPointerException(String.valueOf("replyId"));
      }
      Iterator iterator = replies.iterator();
      DiscussionPost.Builder reply;
      do {
        if (!iterator.hasNext()) {
          reply = null;
          return reply;
        }
        reply = (DiscussionPost.Builder) iterator.next();
      } while (!replyId.equals(reply.id));
      return reply;
    }
  }
}
