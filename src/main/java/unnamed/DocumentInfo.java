/*
 * Abstract view of a document's team drive and its local and root flags.
 */
package unnamed;

public abstract class DocumentInfo {
  public abstract TeamDriveResult getTeamDrive();

  public abstract boolean isLocal();

  public abstract boolean isRoot();
}
