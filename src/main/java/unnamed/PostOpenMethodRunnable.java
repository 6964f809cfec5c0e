/*
 * Runnable that takes the open method out of the supplied intent and hands the opening itself to
 * an OpenDocumentRunnable posted to the main handler.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

/**
 * Reads the open method from the intent and opens the document on the main thread.
 */
public final class PostOpenMethodRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;
  private Intent intent;

  public PostOpenMethodRunnable(OpenTrashedFileDialogActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void run() {
    final OpenTrashedFileDialogActivity activity = this.activity;
    // When the extra is missing, getSerializableExtra yields null, which the cast accepts and
    // which is passed on unchanged to openDocument.
    DocumentOpenMethod openMethod =
        (DocumentOpenMethod) intent
            .getSerializableExtra("documentOpenMethod");
    MainThreadUtils.mainHandler.post(new OpenDocumentRunnable(activity, openMethod));
  }
}
