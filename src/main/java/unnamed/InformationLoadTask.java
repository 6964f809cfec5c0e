package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads, in the background, the folders that hold the selected entry and then shows them and the
 * entry's facts on the information card.
 */
final class InformationLoadTask
    extends AsyncCallback<EntryLoadContext, InformationCardModel.EntryListHolder, AsyncTaskException> {
  private final InformationCardModel model;
  private final EntryFields entry;

  InformationLoadTask(InformationCardModel model, EntryFields entry) {
    this.model = model;
    this.entry = entry;
  }

  @Override
  public final InformationCardModel.EntryListHolder run(EntryLoadContext context) {
    List<EntryFields> parents = new ArrayList<>();
    // The repository's getChildEntriesOf answers the collections an entry is in.
    for (EntrySpec parentSpec : context.entries.getChildEntriesOf(entry.getEntrySpec())) {
      EntryFields parent = context.entries.getEntry(parentSpec);
      if (parent != null) {
        parents.add(parent);
      }
    }
    return new InformationCardModel.EntryListHolder(parents, entry.getTitle());
  }

  @Override
  public final void onResult(InformationCardModel.EntryListHolder result) {
    InformationCardAdapter adapter = model.adapter;
    if (result == null) {
      return;
    }
    adapter.currentEntry = entry;
    adapter.entries = new ArrayList<>(result.entries);
    // A trashed entry lives in the trash: its folders get no actions (and the trash row shows).
    adapter.hideActions = entry.isTrashedOrDeleted();
    adapter.kind = entry.getKind();
    adapter.mimeType = entry.getMimeType();
    // The entry's getters name other columns than they read: getLocalId answers a file's stored
    // size, getSharedDate the modified time, getModifiedDate the creation time, getCreatedDate the
    // time last opened and getThumbnailLink the owner.
    adapter.fileSize = Kind.COLLECTION.equals(entry.getKind()) ? null : entry.getLocalId();
    adapter.owner = entry.getThumbnailLink();
    adapter.dateModified = entry.getSharedDate();
    adapter.dateCreated = entry.getModifiedDate();
    adapter.dateOpened = entry.getCreatedDate() == 0 ? null : new java.util.Date(entry.getCreatedDate());
    adapter.starred = Boolean.TRUE.equals(entry.getStarred());
    if (adapter.rootView != null) {
      adapter.bindInformation();
    }
    adapter.mObservable.notifyChanged();
  }
}
