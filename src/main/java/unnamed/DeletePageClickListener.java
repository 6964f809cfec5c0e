package unnamed;

import android.content.DialogInterface;

import com.google.bionics.scanner.EditorActivity;

import java.io.File;

/**
 * The OK of the editor's delete dialog: takes the page shown out of the scan, deletes its image
 * files, and shows the page before it (the first page when the first one went).
 */
public final class DeletePageClickListener implements DialogInterface.OnClickListener {
  private final EditorActivity activity;

  public DeletePageClickListener(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ScanBatch batch = activity.session.scanState;
    int index = activity.documentEditor.activePageIndex;
    if (index < 0 || index >= batch.pages.size()) {
      return;
    }
    ScanPage page = batch.pages.remove(index);
    for (File file : new File[] {page.original, page.rectified, page.lowRes}) {
      if (file != null) {
        batch.cache.pictures.remove(file.getPath());
        file.delete();
      }
    }
    activity.documentEditor.setActivePageIndex(
        Math.min(Math.max(index - 1, 0), batch.pages.size() - 1));
    activity.documentEditor.invalidate();
  }
}
