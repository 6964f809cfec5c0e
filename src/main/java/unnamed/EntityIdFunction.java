package unnamed;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;

/**
 * A function for transforming BackupEntityInfo objects into their entity ids.
 */
public final class EntityIdFunction implements Function {

  EntityIdFunction() { }

  @Override
  public final Object apply(Object object) {
    BackupEntityInfo backupEntityInfo = (BackupEntityInfo) object;
    return backupEntityInfo.entityId;
  }
}
