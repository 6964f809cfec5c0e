/*
 * Runnable that synchronously pops the top back-stack entry of the host activity's fragment
 * manager; cancelEdit uses it to leave the edit state.
 */
package unnamed;

/**
 * Pops the back stack right away.
 */
final class StackClearRunnable implements Runnable {
  private DiscussionStateController controller;

  StackClearRunnable(DiscussionStateController discussionStateController) {
    this.controller = discussionStateController;
  }

  @Override
  public final void run() {
    this.controller.hostActivity.fragments.host.fragmentManager
      .popBackStackImmediate();
  }

}
