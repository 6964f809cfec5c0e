/*
 * Runnable that asks the activity's lazily created document helper to open the activity's current
 * entry with the given open method.
 */
package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

/**
 * Opens the document and finishes the activity.
 */
final class OpenDocumentRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;
  private DocumentOpenMethod openMethod;

  OpenDocumentRunnable(
      OpenTrashedFileDialogActivity activity, DocumentOpenMethod openMethod) {
    this.activity = activity;
    this.openMethod = openMethod;
  }

  @Override
  public void run() {
    final OpenTrashedFileDialogActivity activity = this.activity;
    DocumentOpenMethod openMethod = this.openMethod;
    // The entry is read when run executes, not at construction; a FinishTrashedFileDialogRunnable
    // for the same activity is handed to openDocument.
    activity.lazyDocumentHelper
        .get()
        .openDocument(activity.entry, openMethod, new FinishTrashedFileDialogRunnable(activity));
  }
}
