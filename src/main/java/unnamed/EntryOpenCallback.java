/*
 * Once the entry loads, opens it in a new activity with the editMode extra when it is not
 * downloaded, and hides the search bar either way.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;

public final class EntryOpenCallback extends EntryAsyncTask {
private DocListActivity activity;
public EntryOpenCallback(DocListActivity docListActivity, EntrySpec entrySpec) {
super(entrySpec);
this.activity = docListActivity;
}
@Override
protected final void onEntryLoaded(EntryFields entryFields) {
if (!entryFields.isDownloaded()) {
DocListActivity docListActivity = this.activity;
IntentFactory intentFactory = this.activity.intentFactoryProvider.get();
DocumentOpenMethod documentOpenMethod = DocumentOpenMethod.OPEN;
// The open info is built with a NavigationCue holding null, and with both the shared and local
// flags set to false.
AbstractDocumentOpenInfo.Builder builder = new AbstractDocumentOpenInfo.Builder((byte) 0);
builder.key = new NavigationCue(null);
builder.isSharedFlag = false;
builder.isLocalFlag = false;
Intent createIntent = intentFactory.createIntent(entryFields, documentOpenMethod, builder);
createIntent.putExtra("editMode", true);
docListActivity.startActivity(createIntent);
}
// Runs for every loaded entry, including downloaded ones for which nothing is opened.
this.activity.actionBarController.hideSearchBar();
}
}
