/*
 * Runnable that names the editor's document from the current time through its document store,
 * stores the name in documentTitle, shows it through setDocumentTitle and logs the result.
 */
package unnamed;

import com.google.bionics.scanner.EditorActivity;

/**
 * Sets document title.
 */
public final class SetScanTitleCallback implements Runnable {
  private EditorActivity activity;

  public SetScanTitleCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    EditorActivity activity = this.activity;
    String title = activity.documentStore.defaultFileName(System.currentTimeMillis());
    activity.documentTitle = title;
    activity.setDocumentTitle(title, true);
    EditorActivity.LOG.d("setScanFileName called. Title: %s", title);
  }
}
