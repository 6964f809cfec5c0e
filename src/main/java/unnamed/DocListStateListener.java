/*
 * Responds to navigation path changes of the doc list activity. It tries to open the entry named
 * by the new path, refreshes the options menu, saves the view mode into the intent, and posts a
 * PathChangeRunnable for tutorial and tracker work. A plain path refresh only retries opening the
 * entry.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.entry.EntrySpec;

public final class DocListStateListener implements NavigationPathListener {
public final DocListActivity activity;
public DocListStateListener(DocListActivity docListActivity) {
this.activity = docListActivity;
}
private final void openInitialEntry() {
// Runs only when the activity is not editable; the entry spec is resolved from the path elements
// and the current account, and nothing happens if it resolves to null.
if (!this.activity.isEditable()) {
DocListActivity docListActivity = this.activity;
EntrySpec resolveEntrySpec = DocListActivity.resolveEntrySpec(this.activity.resolverProvider.get(), this.activity.navigationPathHolder.getPathElements(), docListActivity.currentAccount);
if (resolveEntrySpec != null) {
AsyncTaskRunner asyncTaskRunner = this.activity.taskRunner;
EntryLoadCallback entryLoadCallback = new EntryLoadCallback(this, resolveEntrySpec);
boolean z = true;
// The second execute argument is false when touch exploration is on and true otherwise.
if (AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context)) {
z = false;
}
asyncTaskRunner.execute(entryLoadCallback, z);
}
}
}
@Override
public final void onPathUpdated() {
openInitialEntry();
((AppCompatHost) this.activity).invalidateOptionsMenu();
Intent intent = this.activity.getIntent();
int viewMode = this.activity.navigationState.getViewMode();
Bundle bundleExtra = intent.getBundleExtra("IntentStateExtra");
if (bundleExtra == null) {
bundleExtra = new Bundle();
}
// The view mode is stored under currentView in the IntentStateExtra bundle, which is created if
// the intent had none, so the mode travels with the activity's intent.
bundleExtra.putInt("currentView", viewMode);
if (bundleExtra != null) {
intent.putExtra("IntentStateExtra", bundleExtra);
MainThreadUtils.mainHandler.post(new PathChangeRunnable(this));
return;
}
throw new NullPointerException();
}
@Override
public final void onPathRefreshed() {
openInitialEntry();
}
}
