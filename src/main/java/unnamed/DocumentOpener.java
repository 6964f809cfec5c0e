/*
 * Opens a chosen document once the sync state reports a cursor spec. onStateChanged builds open
 * info whose source holds the chosen entry, with a NavigationCue built from null and both shared
 * and local flags off, then asks the owner's launcher for an intent made from the entry, the
 * spec's query, the item's list position, the open method and the current account, and starts that
 * activity. A null entry raises NullPointerException before anything is opened.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

final class DocumentOpener implements SyncStateRecorder.Listener {
  private DocListControllerImpl owner;
  private EntryFields item;
  private int position;
  private DocumentOpenMethod openMethod;

  DocumentOpener(DocListControllerImpl owner, EntryFields item, int position,
      DocumentOpenMethod openMethod) {
    this.owner = owner;
    this.item = item;
    this.position = position;
    this.openMethod = openMethod;
  }

  @Override
  public final void onStateChanged(DocListCursorSpec docListCursorSpec) {
    AbstractDocumentOpenInfo.Builder builder = new AbstractDocumentOpenInfo.Builder((byte) 0);
    builder.key = new NavigationCue(null);
    builder.isSharedFlag = false;
    builder.isLocalFlag = false;
    builder.getSourceBuilder().add(item);
    DocumentOpenerLauncher launcher = owner.lazyFilterManager.get();
    EntryFields entry = item;
    DocListQuery query = docListCursorSpec.docListQuery;
    int itemPosition = position;
    DocumentOpenMethod method = openMethod;
    AccountId accountId = owner.accountProvider.get();
    if (entry == null) {
      throw new NullPointerException();
    }
    // Restricted (local-only) entries and unavailable entries are not opened from the list.
    if (!entry.isRestricted() && !entry.isUnavailable()) {
      Intent intent = launcher.intentFactory.createIntent(entry, query, itemPosition,
          builder.build(launcher.preferences), method, accountId);
      launcher.context.startActivity(intent);
    }
  }
}
