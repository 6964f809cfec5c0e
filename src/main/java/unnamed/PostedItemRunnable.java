/*
 * Deferred task that asks the owner's projector activity to show the title for one file record at
 * its position, so a list observer can hand that work to the main thread.
 */
package unnamed;

import com.google.android.apps.viewer.ProjectorActivity;

final class PostedItemRunnable implements Runnable {

  private FileRecord item;
  private int position;
  private ProjectorCurrentItemListener owner;

  PostedItemRunnable(ProjectorCurrentItemListener owner, FileRecord item, int position) {
    this.owner = owner;
    this.item = item;
    this.position = position;
  }

  @Override
  public void run() {
    ProjectorActivity context = owner.activity;
    context.showFileTitle(item, position);
  }
}
