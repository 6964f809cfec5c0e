package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * An unmodifiable folder entry: the entry row and collection row that its editor read.
 */
public final class DatabaseCollectionEntry extends AbstractEntry implements DocEntry {

  public DatabaseCollectionEntry(CollectionEditor editor) {
    super(editor);
  }

  @Override
  public AbstractDatabaseEntry copyEditor() {
    // Returns a copy, so changes to it do not reach this entry's editor.
    return ((CollectionEditor) this.editor).copyCollectionEditor();
  }

  // A folder has no document row: the columns that the document entry reads from it are empty.

  @Override
  public Long getVersion() {
    return null;
  }

  @Override
  public Long getMetadataVersion() {
    return null;
  }

  @Override
  public List<ActionItemRef> getCategories() {
    return Collections.emptyList();
  }

  @Override
  public long getAccountId() {
    return 0;
  }

  @Override
  public boolean isExplicit() {
    return false;
  }

  @Override
  public long getLocalId() {
    return 0;
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "Collection(super=%s)", super.toString());
  }
}
