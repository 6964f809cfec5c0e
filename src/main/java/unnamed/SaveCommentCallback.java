/*
 * Given the save result's key, it schedules a spoken confirmation and builds a selection from the
 * key and the saved text. It then works through the fragment's coordinator, which supplies the
 * model for looking up the discussion, the tracker for the logged event, the pending drafts to
 * clear, and the current state that decides whether the pager is shown.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/**
 * Callback run after a comment has been saved. It announces the result for accessibility,
 * hides the keyboard, logs a tracker event and updates the discussion state machine when a
 * comment is being edited.
 */
public final class SaveCommentCallback implements ResultCallback {

  private EditCommentFragment fragment;

  private Optional authState;

  private String commentText;

  SaveCommentCallback(
      EditCommentFragment fragment,
      Optional authState,
      String commentText) {
    this.fragment = fragment;
    this.authState = authState;
    this.commentText = commentText;
  }

  @Override
  public final void onResult(ResultFuture result) {
    Resources resources =
        fragment.delegate.hintView.getResources();
    int stringId;
    // The confirmation text depends only on whether authState holds a value, never on the result
    // itself.
    if (authState.isPresent()) {
      stringId = 2131886603;
    } else {
      stringId = 2131886541;
    }
    View hintView = fragment.delegate.hintView;
    // Posted on the hint view with a 500 ms delay, so the announcement runs no earlier than half a
    // second later on that view's thread.
    hintView.postDelayed(new AccessibilityAnnounceRunnable(
        hintView,
        resources.getString(stringId)), 500L);
    EditCommentFragment fragment = this.fragment;
    // Pairs the saved key with the text captured when this callback was built. Its commentId
    // drives the discussion lookup below, and its anchorId drives the draft removal.
    DiscussionSelection spec =
        new DiscussionSelection(result.getKey(), commentText, true);
    // Hide the soft keyboard.
    EditCommentHandler.CommentEditor viewHolder = fragment.delegate;
    // Skipped when the editor view is null. A flags value of 0 hides the keyboard without the
    // implicit-only restriction.
    if (viewHolder.editor != null) {
      Context context = viewHolder.editor.getContext();
      IBinder windowToken = viewHolder.editor.getWindowToken();
      ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow(windowToken, 0);
    }
    DiscussionStateController controller = fragment.coordinator;
    ModelPair modelPair = controller.eventLogger;
    DiscussionThread discussion = controller.model.getDiscussion(spec.commentId);
    Options details = new Options();
    int discussionState;
    // Maps the discussion to a level: 0 if absent, 2 if resolved, 3 if deleted, otherwise 1.
    // Resolved is tested first, so a discussion that is both resolved and deleted gets 2.
    if (discussion == null) {
      discussionState = 0;
    } else if (discussion.isResolved()) {
      discussionState = 2;
    } else if (discussion.isDeleted()) {
      discussionState = 3;
    } else {
      discussionState = 1;
    }
    details.level = discussionState;
    TrackerHelper.AbstractTracker loggerFactory =
        (TrackerHelper.AbstractTracker) ((Provider) modelPair.discussionModel.provider).get();
    ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
    Integer initialCode = 59000;
    if (initialCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    builder.eventCode = initialCode;
    Integer eventCode = 43009;
    if (eventCode == null) {
      throw new NullPointerException("Null eventCode");
    }
    builder.eventCode = eventCode;
    // The size is computed and stored on the message first, and the byte array is then sized
    // exactly to it before serialization fills it.
    int size = details.computeSerializedSize();
    details.cachedSize = size;
    byte[] bytes = new byte[size];
    Message2.toByteArray(details, bytes, bytes.length);
    builder.payload = bytes;
    Integer clientId;
    // The page count is taken from the current page state when one exists; otherwise the tracker
    // receives null.
    if (PageStateRegistry.current != null) {
      clientId = PageStateRegistry.current.pageCount;
    } else {
      clientId = null;
    }
    loggerFactory.setPageCount(clientId).trackEvent(builder.build());
    StringSetHolder draftCache = controller.pendingDrafts;
    // Drafts are cleared after logging and before the state check, in the coordinator's shared
    // pending set.
    draftCache.values.remove(spec.anchorId);
    BaseDiscussionStateMachineFragment.State state;
    // With no active fragment the state counts as NO_DISCUSSION, so the pager is shown only when
    // an active fragment is in EDIT.
    if (controller.findActiveFragment()) {
      state = controller.currentFragment.getState();
    } else {
      state = BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
    }
    if (state == BaseDiscussionStateMachineFragment.State.EDIT) {
      controller.showPagerDiscussion(spec);
    }
  }
}
