/*
 * Maps a BackupEntityInfo to its entityId; any other argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

public final class EntityIdMapper implements Function {

  EntityIdMapper() { }

  @Override
  public final Object apply(Object object) {
    BackupEntityInfo backupEntity = (BackupEntityInfo) object;
    return backupEntity.entityId;
  }
}
