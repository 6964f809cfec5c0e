/*
 * Click handler for the dialog owned by DeleteCommentDialogFragment. It acts on the edit fragment
 * reached through the dialog's eventBus. When commenting is allowed and an item is selected, it
 * works out the parent discussion's state, logs one tracker event with that state as a serialized
 * payload, and calls moveDiscussion on the discussion manager. It then disables the comment editor
 * and hands the returned future to a SaveResultRunnable that runs on the main thread. If nothing
 * is selected it only posts a generic error toast, and if commenting is not allowed it does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.edit.DeleteCommentDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
    private DeleteCommentDialogFragment fragment;

    public DeleteCommentClickListener(DeleteCommentDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value 2 is kept only when the discussion is non-null and resolved. The branches
        // below give 0 for null, 3 for unresolved with an effective assignment, and 1 for
        // unresolved without one.
        int discussionState = 2;
        DiscussionThread discussion;
        DeleteCommentDialogFragment deleteCommentDialogFragment = this.fragment;
        EditCommentFragment editCommentFragment = deleteCommentDialogFragment.eventBus.editFragment;
        if (editCommentFragment.coordinator.canComment()) {
            // Both the selection and the flag saying whether it is a discussion or a reply are
            // required. If either is missing, nothing is moved, and the toast is posted through
            // the settings handler only when the fragment's mState is at least 5.
            if (editCommentFragment.selectedDiscussion == null || editCommentFragment.selectedIsDiscussion == null) {
                if (((Fragment) editCommentFragment).mState >= 5) {
                    EntryHelper entryHelper = ((BaseDiscussionFragment) editCommentFragment).settings;
                    String string = ((Fragment) editCommentFragment).getResources().getString(R.string.generic_error_message);
                    entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 17)));
                    return;
                }
                return;
            }
            // A selected discussion is used directly, and a selected reply is mapped to its parent
            // discussion in the else branch. The two paths differ only in the event code they log.
            if (editCommentFragment.selectedIsDiscussion.booleanValue()) {
                discussion = (DiscussionThread) editCommentFragment.selectedDiscussion;
                ModelPair clientLogger = editCommentFragment.clientLogger;
                Options details = new Options();
                if (discussion == null) {
                    discussionState = 0;
                } else if (!discussion.isResolved()) {
                    if (discussion.hasEffectiveAssignment()) {
                        discussionState = 3;
                    } else {
                        discussionState = 1;
                    }
                }
                details.level = discussionState;
                TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                // The eventCode is assigned twice, so the built event carries the second value,
                // 43017.
                Integer defaultCode = 59000;
                if (defaultCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = defaultCode;
                Integer eventCode = 43017;
                if (eventCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = eventCode;
                // Serializes the Options message into a byte array sized by computeSerializedSize,
                // and records that size in cachedSize before the bytes are written.
                int size = details.computeSerializedSize();
                details.cachedSize = size;
                byte[] bytes = new byte[size];
                Message2.toByteArray(details, bytes, bytes.length);
                builder.payload = bytes;
                Integer sessionId;
                // The page count comes from the current PageStateRegistry entry. When none is
                // registered, the tracker receives null.
                if (PageStateRegistry.current != null) {
                    sessionId = PageStateRegistry.current.pageCount;
                } else {
                    sessionId = null;
                }
                logger.setPageCount(sessionId).trackEvent(builder.build());
            } else {
                discussion = ((Reply) editCommentFragment.selectedDiscussion).getDiscussion();
                ModelPair clientLogger = editCommentFragment.clientLogger;
                Options details = new Options();
                if (discussion == null) {
                    discussionState = 0;
                } else if (!discussion.isResolved()) {
                    if (discussion.hasEffectiveAssignment()) {
                        discussionState = 3;
                    } else {
                        discussionState = 1;
                    }
                }
                details.level = discussionState;
                TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                Integer defaultCode = 59000;
                if (defaultCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = defaultCode;
                // A reply logs 43016 where a discussion logs 43017.
                Integer eventCode = 43016;
                if (eventCode == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = eventCode;
                int size = details.computeSerializedSize();
                details.cachedSize = size;
                byte[] bytes = new byte[size];
                Message2.toByteArray(details, bytes, bytes.length);
                builder.payload = bytes;
                Integer sessionId;
                if (PageStateRegistry.current != null) {
                    sessionId = PageStateRegistry.current.pageCount;
                } else {
                    sessionId = null;
                }
                logger.setPageCount(sessionId).trackEvent(builder.build());
            }
            // The flag is read into a primitive here, so the callback gets the value it had at
            // click time.
            boolean booleanValue = editCommentFragment.selectedIsDiscussion.booleanValue();
            // For a selected discussion both ids are the same. For a reply, the first is the
            // parent discussion's id and the second is the reply's id.
            ResultFuture result = editCommentFragment.discussionManager.moveDiscussion(discussion.getId(), editCommentFragment.selectedDiscussion.getId());
            DiscardDialogCallback discardDialogCallback = new DiscardDialogCallback(editCommentFragment, booleanValue);
            editCommentFragment.dismissed = true;
            EditCommentHandler.CommentEditor commentEditor = editCommentFragment.delegate;
            // The keyboard and editor are only touched when the delegate is attached. The keyboard
            // is hidden only if an editor view exists, and the editor is disabled while the
            // request is pending.
            if (commentEditor.attached) {
                if (commentEditor.editor != null) {
                    Context context = commentEditor.editor.getContext();
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(commentEditor.editor.getWindowToken(), 0);
                }
                commentEditor.setEditorEnabled(false);
            }
            // A plain future is wrapped with Guava's listenInPoolThread so a listener can be
            // attached either way. The SaveResultRunnable then runs on the main executor once the
            // result is ready.
            ListenableFuture future = result instanceof ListenableFuture ? (ListenableFuture) result : JdkFutureAdapters.listenInPoolThread(result);
            future.addListener(new SaveResultRunnable(editCommentFragment, result, discardDialogCallback), MainThreadUtils.mainExecutor);
        }
    }
}
