package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * What background entry loads read from: the entry store and the team drive editors.
 */
public final class EntryLoadContext {
  public final EntryRepository<EntrySpec> entries;
  public final TeamDriveSyncManager editors;

  @Inject
  public EntryLoadContext(EntryRepository<EntrySpec> entries, TeamDriveSyncManager editors) {
    this.entries = entries;
    this.editors = editors;
  }
}
