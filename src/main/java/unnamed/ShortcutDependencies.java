/*
 * Holds the context, entry repository and content URI resolver that a shortcut activity reads
 * through its shortcutHelper field. All three are set once in the injectable constructor and
 * exposed as final public fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * Provides dependencies for {@link CreateDocumentScanShortcutActivity}.
 *
 */
public final class ShortcutDependencies {

  public final Context context;
  public final EntryRepository<EntrySpec> entrySpecStore;
  public final ContentUriResolver handler;

  @Inject
  public ShortcutDependencies(Context context, EntryRepository<EntrySpec> entrySpecStore, ContentUriResolver handler) {
    this.context = context;
    this.entrySpecStore = entrySpecStore;
    this.handler = handler;
  }
}
