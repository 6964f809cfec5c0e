/*
 * Pushes the activity's current document info into the full-screen controller, refreshes the
 * options menu and menu visibility, then sets the toolbar title and subtitle and, on Lollipop and
 * later, the recents-screen task description. The title is the item's file name, and a subtitle
 * string is shown only when the item's flag bits include IN_TRASH.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.android.apps.viewer.PdfViewerActivity;
import com.google.android.apps.viewer.client.FileFlag;

/**
 * Runnable that updates the action bar and the task description to match the
 * currently loaded document.
 */
public final class ActivityTitleUpdater implements Runnable {

  private PdfViewerActivity activity;

  public ActivityTitleUpdater(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    FullScreenController controller = activity.controller;
    controller.contentHost = activity.docInfo;
    controller.activity.invalidateOptionsMenu();
    controller.updateMenuVisibility();

    FileItem item = activity.docInfo;
    // With no document loaded, the title falls back to an empty string and the item counts as not
    // trashed.
    String title = item != null ? FileProperty.fileName.readValue(item.bundle) : "";
    boolean trashed = item != null && isTrashed(item);
    AnimatedToolbarController toolbar = activity.controller.toolbarController;
    toolbar.title = title;
    toolbar.delegate.setTitle(title);
    if (trashed) {
      toolbar.delegate.setSubtitle(activity.getString(2131886856));
    } else {
      toolbar.delegate.setSubtitle((CharSequence) null);
    }
    // TaskDescription needs API 21; the description uses the title, a file icon and opaque black
    // as its color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      PdfViewerActivity context = activity;
      ActivityManager.TaskDescription description = new ActivityManager.TaskDescription(title,
          BitmapFactory.decodeResource(context.getResources(), R.drawable.quantum_ic_insert_drive_file_white_24),
          0xFF000000);
      context.setTaskDescription(description);
    }
  }

  /** Returns whether the item's flags mark it as trashed. */
  private static boolean isTrashed(FileItem item) {
    FileFlag flag = FileFlag.IN_TRASH;
    // Flags form a long bit set indexed by enum ordinal: if IN_TRASH had ordinal 2, the mask would
    // be 1L << 2 = 4.
    return (FileProperty.fileFlags.readValue(item.bundle).longValue() & 1L << flag.ordinal()) != 0L;
  }
}
