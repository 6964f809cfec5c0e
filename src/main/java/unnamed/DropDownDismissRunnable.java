package unnamed;

/**
 * Runnable posted to the editor view to check whether the drop
 * down is visible and, if it is not, notify the editor.
 */
final class DropDownDismissRunnable implements Runnable {

  private DropDownDismissListener listener;

  DropDownDismissRunnable(DropDownDismissListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Disables the editor only when no popup is showing; a null editor counts as not showing.
    boolean showing = listener.commentEditor.editor != null
        && listener.commentEditor.editor.isPopupShowing();
    if (!showing) {
      listener.commentEditor.disable();
    }
  }
}
