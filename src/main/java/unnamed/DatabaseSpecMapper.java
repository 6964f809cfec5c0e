package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * {@link Function} implementation for casting an {@link EntrySpec} to a DatabaseEntrySpec.
 */
final class DatabaseSpecMapper implements Function {
  public final static Function instance = new DatabaseSpecMapper();

  private DatabaseSpecMapper() {}

  @Override
  public final Object apply(Object dbSpec) {
    return ClassicEntryOperations.toDatabaseSpec((EntrySpec) dbSpec);
  }
}
