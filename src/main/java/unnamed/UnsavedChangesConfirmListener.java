package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.dirty.UnsavedChangesDialogFragment;

/**
 * The confirming button of the unsaved-changes dialog: the changes are dropped, so the action that
 * was held back while they were pending now runs, once.
 */
public final class UnsavedChangesConfirmListener implements DialogInterface.OnClickListener {
  private final UnsavedChangesDialogFragment fragment;

  public UnsavedChangesConfirmListener(UnsavedChangesDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ItemSelector selector = fragment.messageSource;
    ItemSelector.Item selected = selector.selected;
    // The controller that showed the dialog marked itself selected; without one there is nothing
    // to go on with.
    if (selected == null) {
      return;
    }
    selector.selected = null;
    DiscussionStateController controller = selected.item;
    Runnable action = controller.pendingAction;
    controller.pendingAction = null;
    if (action != null) {
      action.run();
    }
  }
}
