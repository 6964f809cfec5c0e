package unnamed;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;

/**
 * A function that converts an entry to its database ID as a string.
 */
final class EntryIdFunction implements Function<EntryFields, String> {
	@Override
	public String apply(EntryFields entry) {
		// The cast fails for any spec that is not a DatabaseEntrySpec; for example, sqlId 42
		// yields "42".
		EntrySpec entrySpec = entry.getEntrySpec();
		DatabaseEntrySpec dbSpec = (DatabaseEntrySpec) entrySpec;
		return Long.toString(dbSpec.sqlId);
	}
}
