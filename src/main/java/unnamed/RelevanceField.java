package unnamed;

import com.google.android.apps.docs.database.common.FieldDefinition;
import com.google.android.apps.docs.database.table.EntryTable;

/**
 * The "relevance" column of a doc list cursor: the rank of an entry in a search's results (the
 * cached result's negated row id, else the view's own value), by which search results sort.
 */
public final class RelevanceField {
  private RelevanceField() {
  }

  public static final VersionedField FIELD =
      new VersionedField.Builder(EntryTable.INSTANCE.getCurrentVersion())
          .addField(29, new FieldDefinition.Builder("relevance", FieldDefinition.SqlType.INTEGER))
          .build();
}
