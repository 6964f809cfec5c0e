/*
 * Holds one team drive's values as plain public fields, set by whoever reads the feed; toString
 * shows only the id and name.
 */
package unnamed;

/** A team drive as read from a feed: its id, looks, domain settings and what the user may do. */
public class TeamDriveEntry implements FeedEntry {
  public String id;
  public String name;
  public String colorRgb;
  public String backgroundImageId;
  public String backgroundImageLink;
  public String permissionsSummary;
  public boolean trusted;
  public String organizationDisplayName;
  public String primaryDomainName;
  public boolean domainUsersOnly;
  public boolean teamMembersOnly;

  /**
   * Each capability starts false, so one left unset reads as not permitted.
   */
  public boolean canAddChildren;
  public boolean canChangeTeamDriveBackground;
  public boolean canComment;
  public boolean canCopy;
  public boolean canDeleteTeamDrive;
  public boolean canDownload;
  public boolean canEdit;
  public boolean canListChildren;
  public boolean canManageMembers;
  public boolean canPrint;
  public boolean canReadRevisions;
  public boolean canRemoveChildren;
  public boolean canRename;
  public boolean canRenameTeamDrive;
  public boolean canShare;
  public boolean canShareToAllUsers;

  @Override
  public String toString() {
    // A null id or name prints as "null".
    return "TeamDriveEntry[" + id + ", " + name + "]";
  }
}
