package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.remove.RemoveMode;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionItemsProperties;
import com.google.android.apps.docs.entry.remove.RemoveEntriesActivity;

import java.util.ArrayList;

/** Intents that open the screen removing the selected entries. */
public final class RemoveEntriesIntents {

  private RemoveEntriesIntents() {
  }

  /**
   * Removes the items: to the trash, or for good with {@link RemoveMode#DELETE_PERMENANTLY}. The
   * items' properties (plus media, team drive, folders) go along; every item must carry its entry.
   */
  public static Intent createIntent(Context context, ImmutableList<SelectionItem> items,
      RemoveMode mode) {
    Intent intent = new Intent(context, RemoveEntriesActivity.class);
    intent.putExtra("RemoveEntriesActivity.permanent", mode.name());
    intent.putParcelableArrayListExtra("itemKeys", new ArrayList<SelectionItem>(items));
    intent.putExtra("RemoveEntriesActivity.selectionItemsProperties",
        new SelectionItemsProperties(items));
    return intent;
  }
}
