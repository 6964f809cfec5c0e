/*
 * Holds an immutable, serializable copy of a Team Drive's display fields. It has two sources: the
 * editor of a TeamDriveResult, or a fallback with an empty name and isFallback set. Equality and
 * hashing cover all five fields, and toString lists them in declaration order.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A serializable snapshot of the display state of a Team Drive.
 */
public final class TeamDriveSnapshot implements Serializable {
  public final String name;

  public final ColorSpec themeColor;

  public final boolean canManageMembers;

  public final int memberCount;

  /**
   * True for the default snapshot that was not built from a Team Drive.
   */
  public final boolean isFallback;

  /**
   * Reads name, color and the manage-members flag through team.editor, so both team and its editor
   * must be non-null. isFallback is always false here, so such a snapshot never equals the
   * fallback.
   */
  public TeamDriveSnapshot(TeamDriveResult team) {
    this.name = team.editor.name;
    this.themeColor = team.editor.color;
    this.canManageMembers = team.editor.canManageMembers;
    this.memberCount = team.getTeamDriveId();
    this.isFallback = false;
  }

  /**
   * The fallback uses -1 for memberCount and a fixed color string, and sets isFallback to true.
   * Two fallback snapshots therefore compare equal and hash alike, because every field matches.
   */
  public TeamDriveSnapshot() {
    this.name = "";
    this.themeColor = new ColorSpec("#FF500000");
    this.canManageMembers = false;
    this.memberCount = -1;
    this.isFallback = true;
  }

  @Override
  public boolean equals(Object other) {
    boolean rval = false;
    if (this == other) {
      rval = true;
    } else if (other instanceof TeamDriveSnapshot) {
      TeamDriveSnapshot that = (TeamDriveSnapshot)other;
      // name and themeColor are compared with equals and the primitives with ==. A null name or
      // color on this snapshot throws here, and only the copying constructor can store such a
      // value.
      rval = true
          && this.name.equals(that.name)
          && this.themeColor.equals(that.themeColor)
          && this.canManageMembers == that.canManageMembers
          && this.memberCount == that.memberCount
          && this.isFallback == that.isFallback;
    }
    return rval;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, with the primitives boxed in the array.
    // Snapshots that are equal therefore get the same hash.
    return Arrays.hashCode(new Object[] {
        name, themeColor, canManageMembers, memberCount, isFallback });
  }

  @Override
  public String toString() {
    // Each field is added by linking a new ValueHolder after holderTail and then moving the tail
    // to it. This keeps the entries in insertion order for the final builder.toString().
    MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
    String nameValue = name;
    MoreObjects.ToStringHelper.ValueHolder nameEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = nameEntry;
    builder.holderTail = nameEntry;
    nameEntry.value = nameValue;
    nameEntry.name = "name";
    // Calls themeColor.toString() directly, so a null color throws here instead of being printed.
    String themeColorValue = themeColor.toString();
    MoreObjects.ToStringHelper.ValueHolder themeColorEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = themeColorEntry;
    builder.holderTail = themeColorEntry;
    themeColorEntry.value = themeColorValue;
    themeColorEntry.name = "themeColor";
    String canManageMembersValue = String.valueOf(canManageMembers);
    MoreObjects.ToStringHelper.ValueHolder canManageMembersEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = canManageMembersEntry;
    builder.holderTail = canManageMembersEntry;
    canManageMembersEntry.value = canManageMembersValue;
    canManageMembersEntry.name = "canManageMembers";
    String memberCountValue = String.valueOf(memberCount);
    MoreObjects.ToStringHelper.ValueHolder memberCountEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = memberCountEntry;
    builder.holderTail = memberCountEntry;
    memberCountEntry.value = memberCountValue;
    memberCountEntry.name = "memberCount";
    String isFallbackValue = String.valueOf(isFallback);
    MoreObjects.ToStringHelper.ValueHolder isFallbackEntry = new MoreObjects.ToStringHelper.ValueHolder();
    builder.holderTail.next = isFallbackEntry;
    builder.holderTail = isFallbackEntry;
    isFallbackEntry.value = isFallbackValue;
    isFallbackEntry.name = "isFallback";
    return builder.toString();
  }
}
