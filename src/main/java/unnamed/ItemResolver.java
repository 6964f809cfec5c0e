package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import javax.inject.Inject;

/**
 * What the notification renderers look up for a notification: the entries that its resource ids
 * name, their titles, and the photos of the people in it.
 */
public final class ItemResolver {

  public final Context context;
  /** The contacts' photos, by the id of their photo row. */
  public final ContactPhotoDataLoader photoStore;
  private final EntryRepository<EntrySpec> entries;

  @Inject
  public ItemResolver(Context context, ContextHolder contextHolder,
      EntryRepository<EntrySpec> entries) {
    this.context = context;
    this.photoStore = new ContactPhotoDataLoader(context, contextHolder);
    this.entries = entries;
  }

  /** The spec of the entry the resource names; null when the app does not know it. */
  public final EntrySpec toEntrySpec(ResourceSpec resourceSpec) {
    return entries.toEntrySpec(resourceSpec);
  }

  /** The entry, or null when the spec is null or the entry is gone. */
  public final EntryFields getResourceEntry(EntrySpec entrySpec) {
    return entrySpec == null ? null : entries.getEntry(entrySpec);
  }

  /** The title of the account's item with the resource id; the untitled-item text when unknown. */
  public final String getItemTitle(AccountId accountId, String resourceId) {
    EntryFields entry = getResourceEntry(toEntrySpec(new ResourceSpec(accountId, resourceId)));
    return entry == null ? context.getString(R.string.access_request_renderer_item_name)
        : entry.getFileName();
  }
}
