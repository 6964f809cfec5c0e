/*
 * Watches the projector's item list. When an inserted or changed item sits at the film strip's
 * current index, it posts a main-thread task that shows that item's file title. A change leads to
 * a post only if the file name, mime type or trashed flag differs between the old and new record.
 */
package unnamed;

import com.google.android.apps.viewer.ProjectorActivity;
import com.google.android.apps.viewer.client.FileFlag;

public final class ProjectorCurrentItemListener implements ObservableList.ListObserver {

  public final ProjectorActivity activity;

  public ProjectorCurrentItemListener(ProjectorActivity activity) {
    this.activity = activity;
  }

  private void postIfCurrent(int index, FileRecord item) {
    // The index is compared with the current index at call time: if the current index is 3, an
    // item at 3 posts and one at 4 is ignored.
    if (index == activity.filmStrip.model.currentIndex.get()) {
      MainThreadUtils.post(new PostedItemRunnable(this, item, index));
    }
  }

  @Override
  public void onItemInserted(int index, Object value) {
    postIfCurrent(index, (FileRecord) value);
  }

  /**
   * Updates the projector if the item has changed its title, mime type, or trashed status.
   */
  @Override
  public void onItemChanged(int index, Object previous, Object current) {
    FileItem previousFile = (FileRecord) previous;
    FileRecord currentFile = (FileRecord) current;
    FileProperty sourceProp = FileProperty.fileName;
    FileProperty mimeTypeProp = FileProperty.mimeType;
    // If any one of the three checks differs, the title is refreshed. For example, renaming the
    // current file posts even when its mime type and trash state stay the same.
    if (((String) sourceProp.readValue(currentFile.bundle)).equals(sourceProp.readValue(previousFile.bundle)) &&
        ((String) mimeTypeProp.readValue(currentFile.bundle)).equals(mimeTypeProp.readValue(previousFile.bundle)) &&
        ((previousFile != null && isTrashed(previousFile)) ==
        (currentFile != null && isTrashed(currentFile)))) {
      // No change.
      return;
    }
    postIfCurrent(index, currentFile);
  }

  /** Returns whether the item's flags mark it as trashed. */
  private static boolean isTrashed(FileItem item) {
    FileFlag flag = FileFlag.IN_TRASH;
    // Same bit test on the flags as elsewhere: the IN_TRASH ordinal selects one bit of the long.
    return (FileProperty.fileFlags.readValue(item.bundle).longValue() & 1L << flag.ordinal()) != 0L;
  }
}
