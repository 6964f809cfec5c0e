/*
 * Reports the outcome of loading the entry opened after a path change as a toast, then refreshes
 * the doc list.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.docs.entry.EntrySpec;

final class EntryLoadCallback extends EntryAsyncTask {
private DocListStateListener owner;
EntryLoadCallback(DocListStateListener docListStateListener, EntrySpec entrySpec) {
super(entrySpec);
this.owner = docListStateListener;
}
@Override
protected final void onEmpty() {
// Any previous toast is cancelled first so that only one message shows; a missing entry shows the
// action-failed text.
ToastHolder toastHolder = this.owner.activity.toastHolder;
if (toastHolder.toast != null) {
toastHolder.toast.cancel();
toastHolder.toast = null;
}
toastHolder.toast = Toast.makeText(toastHolder.context, R.string.tool_box_action_failed, 0);
toastHolder.toast.show();
this.owner.activity.doclistController.refresh();
}
@Override
protected final void onEntryLoaded(EntryFields entryFields) {
// An unavailable entry produces no toast and no refresh; otherwise the toast names the loaded
// file.
if (!entryFields.isUnavailable()) {
ToastHolder toastHolder = this.owner.activity.toastHolder;
Object[] objArr = {entryFields.getFileName()};
if (toastHolder.toast != null) {
toastHolder.toast.cancel();
toastHolder.toast = null;
}
toastHolder.toast = Toast.makeText(toastHolder.context, toastHolder.context.getString(R.string.tool_box_selected, objArr), 0);
toastHolder.toast.show();
this.owner.activity.doclistController.refresh();
}
}
}
