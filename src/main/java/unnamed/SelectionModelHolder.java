package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Gives the views of one screen the entries selected in its doc list.
 */
public final class SelectionModelHolder {

  public final SelectionModel<EntrySpec, SelectionItem> model;

  @Inject
  public SelectionModelHolder(SelectionModel<EntrySpec, SelectionItem> model) {
    this.model = model;
  }

  /** The entries selected now. */
  public ImmutableList<SelectionItem> getItems() {
    return model.getItems();
  }
}
