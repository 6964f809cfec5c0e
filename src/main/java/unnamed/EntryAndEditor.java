package unnamed;

/**
 * A loaded entry and, for an entry in a team drive, that team drive (null when it is not stored).
 */
public final class EntryAndEditor {
  public final EntryFields entry;
  public final TeamDriveResult editor;

  public EntryAndEditor(EntryFields entry, TeamDriveResult editor) {
    if (entry == null) {
      throw new NullPointerException();
    }
    this.entry = entry;
    this.editor = editor;
  }
}
