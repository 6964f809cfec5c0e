package unnamed;

import java.util.Set;

/**
 * Store of {@link ContentSyncRecord}s.
 */
public interface ContentSyncRecordStore {

  Set<ContentSyncRecord> getByAccount(String account);

  Set<ContentSyncRecord> getByEntry(String entryId);

  Set<ContentSyncRecord> getAll();

  /**
   * Holds the account content reader for injection.
   */
  final class Dependencies {

    public final AccountAboutContentReader dependencies;

    @InjectConstructor
    Dependencies(AccountAboutContentReader dependencies) {
      this.dependencies = dependencies;
    }

  }
}
