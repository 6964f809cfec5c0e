/*
 * Row mapper that keeps the already loaded entry and ignores the cursor, so queryEntrySpecs
 * collects every row that forEachRow accepts.
 */
package unnamed;

import android.database.Cursor;

final class IdentityRowMapper implements SyncRequestStore.CursorMapper {
    public static final SyncRequestStore.CursorMapper INSTANCE = new IdentityRowMapper();

    private IdentityRowMapper() {
    }

    @Override
    public final Object mapRow(LegacyEntry legacyEntry, Cursor queryResult) {
        return legacyEntry;
    }
}
