package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Loads an entry in the background and, when it sits in a team drive, that team drive too; the
 * outcome comes back on the main thread as onNoEntry, onEntry (not in a team drive) or
 * onEntryLoaded (in a team drive, with its editor when one is stored).
 */
public abstract class EntryAndTeamDriveCallback extends AsyncCallback<EntryLoadContext, EntryAndEditor, AsyncTaskException> {
  private final EntryLookup lookup;
  /** When set, nothing is delivered once it reports destroyed. */
  private final Destroyable destroyable;

  protected EntryAndTeamDriveCallback(EntryLookup lookup) {
    this(lookup, null);
  }

  protected EntryAndTeamDriveCallback(EntrySpec entrySpec) {
    this(new EntrySpecLookup(entrySpec), null);
  }

  protected EntryAndTeamDriveCallback(ResourceSpec resourceSpec) {
    this(new ResourceSpecLookup(resourceSpec), null);
  }

  protected EntryAndTeamDriveCallback(EntrySpec entrySpec, Destroyable destroyable) {
    this(new EntrySpecLookup(entrySpec), destroyable);
  }

  private EntryAndTeamDriveCallback(EntryLookup lookup, Destroyable destroyable) {
    if (lookup == null) {
      throw new NullPointerException();
    }
    this.lookup = lookup;
    this.destroyable = destroyable;
  }

  @Override
  public final EntryAndEditor run(EntryLoadContext context) {
    EntryFields entry = lookup.lookup(context);
    if (entry == null) {
      return null;
    }
    // The shortcut target of an entry is the id of the team drive that holds it.
    String teamDriveId = entry.getShortcutTarget();
    TeamDriveResult teamDrive = null;
    if (teamDriveId != null) {
      ResourceSpec spec = entry.getResourceSpec();
      AccountId accountId = spec != null ? spec.accountId : entry.getEntryAccountId();
      com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor editor =
          context.editors.findEditor(new ResourceSpec(accountId, teamDriveId));
      if (editor != null) {
        teamDrive = new TeamDriveResult(editor);
      }
    }
    return new EntryAndEditor(entry, teamDrive);
  }

  @Override
  public final void onResult(EntryAndEditor result) {
    if (destroyable != null && destroyable.isDestroyed()) {
      return;
    }
    if (result == null) {
      onNoEntry();
    } else if (result.entry.getShortcutTarget() == null) {
      onEntry(result.entry);
    } else {
      onEntryLoaded(result);
    }
  }

  /** No entry was found; by default nothing happens. */
  protected void onNoEntry() {
  }

  /** The entry is not in a team drive; by default it goes to onEntryLoaded with no editor. */
  protected void onEntry(EntryFields entry) {
    onEntryLoaded(new EntryAndEditor(entry, null));
  }

  protected abstract void onEntryLoaded(EntryAndEditor entryAndEditor);
}
