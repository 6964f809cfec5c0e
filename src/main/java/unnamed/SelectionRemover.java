/*
 * The cursor is taken from the spec's listener map and walked forward, and each row's entry is
 * looked up in the repository. Deletable entries become selection items, up to a cap of 1000. The
 * resulting immutable list is sent to the activity built by RemoveEntriesIntents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.apps.docs.app.remove.RemoveMode;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Starts the permanent removal of the deletable entries of a doc list cursor.
 */
public final class SelectionRemover {


  private EntryRepository<EntrySpec> entryRepository;
  private ToastHolder toastHolder;
  private Context context;

  @Inject
  SelectionRemover(EntryRepository<EntrySpec> entryRepository,
                   ToastHolder toastHolder,
                   Context context) {
    this.entryRepository = entryRepository;
    this.toastHolder = toastHolder;
    this.context = context;
  }

  public final void removeSelectedEntries(DocListCursorSpec cursorSpec) {
    // A null spec does nothing: no toast is shown and no activity is started.
    if (cursorSpec == null) {
      return;
    }
    CompositeListener loadResult = cursorSpec.compositeListener;
    CompositeListener.ListenerKey key = CursorKeys.ACCESSOR_KEY;
    Object value = loadResult.listeners.get(key);
    // The key's own type performs the cast, so a missing map entry yields null and the method
    // returns.
    FullEntryCursor cursor = (FullEntryCursor) key.type.cast(value);
    if (cursor == null || !cursor.hasEntry()) {
      return;
    }
    ImmutableList.Builder<SelectionItem> entries = new ImmutableList.Builder<>();
    int maxSize = 1000;
    int count = 0;
    // Starts from the cursor's current row; no move to the first row is made here.
    while (!cursor.isAfterLast()) {
      EntrySpec entrySpec = cursor.getEntrySpec();
      EntryFields entry = entryRepository.getEntry(entrySpec);
      if (entry != null) {
        SelectionItem selectionItem = new SelectionItem(entry);
        if (selectionItem.canDelete) {
          entries.add(selectionItem);
          ++count;
          // The 1000th deletable item is kept, the limit toast is shown and the walk stops, so at
          // most 1000 items are sent.
          if (count >= maxSize) {
            // Replace any toast still showing with the over-limit message.
            ToastHolder toastHolder = this.toastHolder;
            if (toastHolder.toast != null) {
              toastHolder.toast.cancel();
              toastHolder.toast = null;
            }
            toastHolder.toast = Toast.makeText(toastHolder.context, 2131887003, Toast.LENGTH_LONG);
            toastHolder.toast.show();
            break;
          }
        }
      }
      cursor.moveToPosition(cursor.getPosition() + 1);
    }
    entries.forceCopy = true;
    Object[] contents = entries.contents;
    int size = entries.size;
    ImmutableList selection;
    // Even an empty selection, for example when no entry was deletable, still starts the removal
    // activity.
    if (size == 0) {
      selection = RegularImmutableList.EMPTY;
    } else {
      selection = new RegularImmutableList<>(contents, size);
    }
    Intent dialogIntent = RemoveEntriesIntents.createIntent(context, selection, RemoveMode.DELETE_PERMENANTLY);
    context.startActivity(dialogIntent);
  }
}
