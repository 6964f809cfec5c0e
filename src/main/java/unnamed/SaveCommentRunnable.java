/*
 * Sends the text and optional assignment captured at construction to the discussion manager. The
 * fragment's current action picks the request: a new discussion for ordinal 2, and for EDIT or
 * REPLY either moveReply or a new reply. Before sending, the edit and reply paths log a tracker
 * event tagged with the thread's state and pick an accessibility announcement. Every path that
 * sends a request marks the fragment dismissed, hides the keyboard and disables the editor if it
 * is attached. It then adds a SaveResultRunnable listener on the main executor, which hands the
 * outcome to a callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class SaveCommentRunnable implements Runnable {

    private EditCommentFragment fragment;
    private String content;
    /**
     * The optional assignment sent with the request; when it is absent, no assignee is sent.
     */
    private Optional request;

    public SaveCommentRunnable(
            EditCommentFragment editCommentFragment, String content, Optional request) {
        this.fragment = editCommentFragment;
        this.content = content;
        this.request = request;
    }

    @Override
    public final void run() {
        // The action's ordinal picks the request: 2 creates a new discussion, 0 and 1 must be EDIT
        // or REPLY (checked below), and any other ordinal does nothing.
        switch (this.fragment.action.ordinal()) {
            case 2:
                EditCommentFragment editCommentFragment = this.fragment;
                String newContent = this.content;
                Optional assignment = this.request;
                // A missing discussion spec throws before anything is sent or changed.
                if (editCommentFragment.discussionSpec == null) {
                    throw new NullPointerException();
                }
                String anchorId = editCommentFragment.discussionSpec.anchorId;
                editCommentFragment.pendingEvent = false;
                // orNull passes null to createDiscussion when no assignment was chosen.
                ResultFuture result = editCommentFragment.discussionManager.createDiscussion(newContent, anchorId, editCommentFragment.contextName, (CommentAssignment) assignment.orNull());
                // Unlike the edit and reply paths, completion here goes to a SaveCommentCallback
                // that keeps the assignment and the anchor id.
                SaveCommentCallback saveCommentCallback = new SaveCommentCallback(editCommentFragment, assignment, anchorId);
                // The fragment is marked dismissed at once, before the result is known.
                editCommentFragment.dismissed = true;
                EditCommentHandler.CommentEditor commentEditor = editCommentFragment.delegate;
                // The keyboard is hidden and the editor disabled only while the editor is
                // attached; otherwise both steps are skipped and the request still goes out.
                if (commentEditor.attached) {
                    if (commentEditor.editor != null) {
                        Context context = commentEditor.editor.getContext();
                        IBinder windowToken = commentEditor.editor.getWindowToken();
                        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
                    }
                    commentEditor.setEditorEnabled(false);
                }
                // A result that is not a ListenableFuture is wrapped in an already completed
                // future, so one listener path serves both kinds. The SaveResultRunnable then runs
                // on the main executor with the raw result and the callback.
                ListenableFuture listenableFuture = result instanceof ListenableFuture ? (ListenableFuture) result : Futures.immediateFuture(result);
                listenableFuture.addListener(new SaveResultRunnable(editCommentFragment, result, saveCommentCallback), MainThreadUtils.mainExecutor);
                return;
            case 0:
            case 1:
                EditCommentFragment editCommentFragment2 = this.fragment;
                String replyContent = this.content;
                Optional replyAssignment = this.request;
                // Throws if ordinal 0 or 1 belongs to any action other than EDIT or REPLY.
                if ((editCommentFragment2.action == EditCommentHandler.Action.EDIT || editCommentFragment2.action == EditCommentHandler.Action.REPLY) ? false : true) {
                    throw new IllegalStateException(String.valueOf("wrong state to save"));
                }
                // Without both a selected item and its kind, nothing is saved. If the fragment's
                // lifecycle state is at least 5, a toast with change_anchor_message is posted
                // through the settings handler as message 0; otherwise the method returns
                // silently.
                if (editCommentFragment2.selectedDiscussion == null || editCommentFragment2.selectedIsDiscussion == null) {
                    if (((Fragment) editCommentFragment2).mState >= 5) {
                        EntryHelper entryHelper = ((BaseDiscussionFragment) editCommentFragment2).settings;
                        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(((Fragment) editCommentFragment2).getResources().getString(R.string.change_anchor_message), 17)));
                        return;
                    }
                    return;
                }
                // The thread is the selected item itself when it is a discussion, or the parent of
                // the selected reply.
                DiscussionThread discussion = editCommentFragment2.selectedIsDiscussion.booleanValue() ? (DiscussionThread) editCommentFragment2.selectedDiscussion : ((Reply) editCommentFragment2.selectedDiscussion).getDiscussion();
                Resources resources = editCommentFragment2.delegate.hintView.getResources();
                String announcement;
                // An EDIT gives edited_comment. A REPLY with an assignment gives the self-assigned
                // text when accountHelper.matchesCurrentDiscussion accepts the assignment, or else
                // assigned_comment with the assignee's display name, falling back to the email
                // when the name is null. A plain reply gives resolved_comment or added_comment,
                // depending on whether the thread is resolved.
                if (editCommentFragment2.action == EditCommentHandler.Action.EDIT) {
                    announcement = resources.getString(R.string.edited_comment);
                } else if (replyAssignment.isPresent()) {
                    if (editCommentFragment2.accountHelper.matchesCurrentDiscussion((CommentAssignment) replyAssignment.get())) {
                        announcement = resources.getString(R.string.assigned_comment_self_assigned);
                    } else {
                        CommentAuthor assignee = ((CommentAssignment) replyAssignment.get()).getAssignee();
                        announcement = resources.getString(R.string.assigned_comment, assignee.getDisplayName() != null ? assignee.getDisplayName() : assignee.getEmail());
                    }
                } else {
                    announcement = resources.getString(discussion.isResolved() ? R.string.resolved_comment : R.string.added_comment);
                }
                // Every edit or reply outcome goes to this callback, which announces the chosen
                // text and then cancels the edit.
                AccessibilityAnnounceCallback accessibilityAnnounceCallback = new AccessibilityAnnounceCallback(editCommentFragment2, announcement);
                CommentIdentity discussionId = discussion.getId();
                // An edit first logs an event, then sends the new text through moveReply for the
                // selected item.
                if (editCommentFragment2.action == EditCommentHandler.Action.EDIT) {
                    // The event code depends on what was edited: 43021 for a reply, 43022 for the
                    // discussion itself.
                    if (!editCommentFragment2.selectedIsDiscussion.booleanValue()) {
                        // Log the edit event, tagged with the discussion's state.
                        ModelPair clientLogger = editCommentFragment2.clientLogger;
                        Options eventDetails = new Options();
                        int discussionState;
                        // State tag: null gives 0, deleted 2, resolved 3, and anything else 1.
                        // Deletion is tested first, so a thread that is both deleted and resolved
                        // is tagged 2.
                        if (discussion == null) {
                            discussionState = 0;
                        } else if (discussion.isDeleted()) {
                            discussionState = 2;
                        } else if (discussion.isResolved()) {
                            discussionState = 3;
                        } else {
                            discussionState = 1;
                        }
                        eventDetails.level = discussionState;
                        // The tracker is fetched from the logger's discussion model provider for
                        // each event.
                        TrackerHelper.AbstractTracker loggerFactory = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                        // 59000 is assigned first and then overwritten by the specific code, so
                        // only 43021 reaches the built event.
                        Integer baseEventCode = 59000;
                        if (baseEventCode == null) {
                            throw new NullPointerException("Null eventCode");
                        }
                        builder.eventCode = baseEventCode;
                        Integer eventCode = 43021;
                        if (eventCode == null) {
                            throw new NullPointerException("Null eventCode");
                        }
                        builder.eventCode = eventCode;
                        // The size is computed once, cached on the message, and used to size the
                        // payload array exactly.
                        int size = eventDetails.computeSerializedSize();
                        eventDetails.cachedSize = size;
                        byte[] bytes = new byte[size];
                        Message2.toByteArray(eventDetails, bytes, bytes.length);
                        builder.payload = bytes;
                        Integer sessionId;
                        // The session value is the current registry's page count, or null when no
                        // registry is current.
                        if (PageStateRegistry.current != null) {
                            sessionId = PageStateRegistry.current.pageCount;
                        } else {
                            sessionId = null;
                        }
                        loggerFactory.setPageCount(sessionId).trackEvent(builder.build());
                    } else {
                        // Log the edit event, tagged with the discussion's state.
                        ModelPair clientLogger = editCommentFragment2.clientLogger;
                        Options eventDetails = new Options();
                        int discussionState;
                        if (discussion == null) {
                            discussionState = 0;
                        } else if (discussion.isDeleted()) {
                            discussionState = 2;
                        } else if (discussion.isResolved()) {
                            discussionState = 3;
                        } else {
                            discussionState = 1;
                        }
                        eventDetails.level = discussionState;
                        TrackerHelper.AbstractTracker loggerFactory = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                        Integer baseEventCode = 59000;
                        if (baseEventCode == null) {
                            throw new NullPointerException("Null eventCode");
                        }
                        builder.eventCode = baseEventCode;
                        // Same steps as the reply-edit block above; only the event code differs.
                        Integer eventCode = 43022;
                        if (eventCode == null) {
                            throw new NullPointerException("Null eventCode");
                        }
                        builder.eventCode = eventCode;
                        int size = eventDetails.computeSerializedSize();
                        eventDetails.cachedSize = size;
                        byte[] bytes = new byte[size];
                        Message2.toByteArray(eventDetails, bytes, bytes.length);
                        builder.payload = bytes;
                        Integer sessionId;
                        if (PageStateRegistry.current != null) {
                            sessionId = PageStateRegistry.current.pageCount;
                        } else {
                            sessionId = null;
                        }
                        loggerFactory.setPageCount(sessionId).trackEvent(builder.build());
                    }
                    // moveReply receives the thread id, the selected item's id and the new text.
                    ResultFuture editResult = editCommentFragment2.discussionManager.moveReply(discussionId, editCommentFragment2.selectedDiscussion.getId(), replyContent);
                    // Same dismissal, keyboard and editor steps as the creation path, done before
                    // the result is known.
                    editCommentFragment2.dismissed = true;
                    EditCommentHandler.CommentEditor commentEditor2 = editCommentFragment2.delegate;
                    if (commentEditor2.attached) {
                        if (commentEditor2.editor != null) {
                            Context context = commentEditor2.editor.getContext();
                            IBinder windowToken = commentEditor2.editor.getWindowToken();
                            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
                        }
                        commentEditor2.setEditorEnabled(false);
                    }
                    ListenableFuture listenableFuture2 = editResult instanceof ListenableFuture ? (ListenableFuture) editResult : Futures.immediateFuture(editResult);
                    listenableFuture2.addListener(new SaveResultRunnable(editCommentFragment2, editResult, accessibilityAnnounceCallback), MainThreadUtils.mainExecutor);
                    return;
                }
                // Replies log 43020 when an assignment is present and 43010 otherwise, with the
                // same state tag as edits.
                if (replyAssignment.isPresent()) {
                    // Log the reply event, tagged with the discussion's state.
                    ModelPair clientLogger = editCommentFragment2.clientLogger;
                    Options eventDetails = new Options();
                    int discussionState;
                    if (discussion == null) {
                        discussionState = 0;
                    } else if (discussion.isDeleted()) {
                        discussionState = 2;
                    } else if (discussion.isResolved()) {
                        discussionState = 3;
                    } else {
                        discussionState = 1;
                    }
                    eventDetails.level = discussionState;
                    TrackerHelper.AbstractTracker loggerFactory = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                    Integer baseEventCode = 59000;
                    if (baseEventCode == null) {
                        throw new NullPointerException("Null eventCode");
                    }
                    builder.eventCode = baseEventCode;
                    Integer eventCode = 43020;
                    if (eventCode == null) {
                        throw new NullPointerException("Null eventCode");
                    }
                    builder.eventCode = eventCode;
                    int size = eventDetails.computeSerializedSize();
                    eventDetails.cachedSize = size;
                    byte[] bytes = new byte[size];
                    Message2.toByteArray(eventDetails, bytes, bytes.length);
                    builder.payload = bytes;
                    Integer sessionId;
                    if (PageStateRegistry.current != null) {
                        sessionId = PageStateRegistry.current.pageCount;
                    } else {
                        sessionId = null;
                    }
                    loggerFactory.setPageCount(sessionId).trackEvent(builder.build());
                } else {
                    // Log the reply event, tagged with the discussion's state.
                    ModelPair clientLogger = editCommentFragment2.clientLogger;
                    Options eventDetails = new Options();
                    int discussionState;
                    if (discussion == null) {
                        discussionState = 0;
                    } else if (discussion.isDeleted()) {
                        discussionState = 2;
                    } else if (discussion.isResolved()) {
                        discussionState = 3;
                    } else {
                        discussionState = 1;
                    }
                    eventDetails.level = discussionState;
                    TrackerHelper.AbstractTracker loggerFactory = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                    Integer baseEventCode = 59000;
                    if (baseEventCode == null) {
                        throw new NullPointerException("Null eventCode");
                    }
                    builder.eventCode = baseEventCode;
                    // As in the other blocks, 43010 overwrites 59000 before the event is built.
                    Integer eventCode = 43010;
                    if (eventCode == null) {
                        throw new NullPointerException("Null eventCode");
                    }
                    builder.eventCode = eventCode;
                    int size = eventDetails.computeSerializedSize();
                    eventDetails.cachedSize = size;
                    byte[] bytes = new byte[size];
                    Message2.toByteArray(eventDetails, bytes, bytes.length);
                    builder.payload = bytes;
                    Integer sessionId;
                    if (PageStateRegistry.current != null) {
                        sessionId = PageStateRegistry.current.pageCount;
                    } else {
                        sessionId = null;
                    }
                    loggerFactory.setPageCount(sessionId).trackEvent(builder.build());
                }
                // Only the reply path clears the pending-event flag; the edit path above leaves it
                // unchanged.
                editCommentFragment2.pendingEvent = false;
                CheckBox checkBox = (CheckBox) ((Fragment) editCommentFragment2).mView.findViewById(R.id.resolve_bit);
                // A missing resolve checkbox counts as unchecked, so resolve is false.
                boolean resolve = checkBox != null && checkBox.isChecked();
                // The input field is emptied before the request is sent, not after it succeeds.
                EditText editText = (EditText) ((Fragment) editCommentFragment2).mView.findViewById(editCommentFragment2.delegate.viewId);
                if (editText != null) {
                    editText.setText("");
                }
                // With an assignment the reply goes through createReply and the resolve flag is
                // not used; without one, setDeleted receives the thread id, the text and the
                // resolve flag.
                ResultFuture replyResult = replyAssignment.isPresent() ? editCommentFragment2.discussionManager.createReply(discussionId, replyContent, (CommentAssignment) replyAssignment.get()) : editCommentFragment2.discussionManager.setDeleted(discussionId, replyContent, resolve);
                editCommentFragment2.dismissed = true;
                EditCommentHandler.CommentEditor commentEditor3 = editCommentFragment2.delegate;
                if (commentEditor3.attached) {
                    if (commentEditor3.editor != null) {
                        Context context = commentEditor3.editor.getContext();
                        IBinder windowToken = commentEditor3.editor.getWindowToken();
                        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
                    }
                    commentEditor3.setEditorEnabled(false);
                }
                // The listener is wired as in the creation path, but with the announce callback in
                // place of the save callback.
                ListenableFuture listenableFuture3 = replyResult instanceof ListenableFuture ? (ListenableFuture) replyResult : Futures.immediateFuture(replyResult);
                listenableFuture3.addListener(new SaveResultRunnable(editCommentFragment2, replyResult, accessibilityAnnounceCallback), MainThreadUtils.mainExecutor);
                return;
            default:
                return;
        }
    }

}
