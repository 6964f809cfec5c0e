package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.drive.carbon.BackupAppInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

import java.util.List;

/**
 * Interface to enable alternative implementations against the Service/backend layer.
 */
public interface BackupService {
  /**
   * Defaults to null when no app id is configured.
   */
  Flags.ValueFlag<String> whatsappAppIdFlag = Flags.stringFlag("carbon.whatsappAppId",
      (String) null).asValueFlag();

  /**
   * Like the other calls, this one fails with a BackupException.
   */
  Pair<List<BackupContentInfo>, List<BackupAppInfo>> getBackupContent(AccountId account,
      String entityId) throws BackupException;

  /**
   * Returns a list of backup entities for the given account.
   *
   * @throws BackupException
   */
  List<BackupEntityInfo> getBackupEntities(AccountId account) throws BackupException;

  /**
   * Deletes all backups for the given account.
   */
  void deleteAllEntities(AccountId account) throws BackupException;
  /**
   * Deletes the backup with the given entity identifier.
   *
   * @throws BackupException
   */
  void deleteEntity(AccountId account, String entityId) throws BackupException;
}
