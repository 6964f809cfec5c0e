/*
 * Callback pair for opening a document. run looks up the entry for the stored ResourceSpec in the
 * repository it is passed. onResult starts the open intent, or, when the lookup returned null,
 * posts a toast message through the helper's handler.
 */
package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ResourceSpec;

public final class DocumentOpenTask extends AsyncCallback {
  private DocumentOpenParams params;
  private ResourceSpec resourceSpec;

  public DocumentOpenTask(DocumentOpenParams params, ResourceSpec resourceSpec) {
    super((byte) 0);
    this.params = params;
    this.resourceSpec = resourceSpec;
  }

  @Override
  public final void onResult(Object result) {
    EntryFields entry = (EntryFields) result;
    if (entry != null) {
      this.params.context.startActivity(this.params.documentOpener.createIntent(entry, DocumentOpenMethod.OPEN));
      return;
    }
    EntryHelper entryHelper = this.params.messageHandler;
    String string = this.params.context.getResources().getString(2131886708);
    // Message code 0 carries the ToastSpec as its object, and showing it is left to that handler.
    entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 81)));
  }

  @Override
  public final Object run(Object entryRepository) {
    return ((EntryRepository) entryRepository).getEntry(this.resourceSpec);
  }
}
