/*
 * Looks up sync records by account, by entry id or all at once, and nests an injectable holder for
 * an AccountAboutContentReader.
 */
package unnamed;

import java.util.Set;

import javax.inject.Inject;

/**
 * Store of {@link ContentSyncRecord}s.
 */
public interface ContentSyncRecordStore {

  Set<ContentSyncRecord> getByAccount(String account);

  Set<ContentSyncRecord> getByEntry(String entryId);

  Set<ContentSyncRecord> getAll();

  final class Dependencies {

    public final AccountAboutContentReader dependencies;

    @Inject
    Dependencies(AccountAboutContentReader dependencies) {
      this.dependencies = dependencies;
    }

  }
}
