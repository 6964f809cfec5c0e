/*
 * Value object holding eleven capability flags, with equals and hashCode covering all of them. The
 * nested builder copies a Capabilities object into these flags and treats any missing value as
 * false.
 */
package unnamed;

import com.google.api.services.drive.model.Permission;

import java.util.Arrays;

/**
 * Represents the set of available actions on the given permission for the current user,
 * built from a {@link Permission.Capabilities} object as boolean flags.
 */
public final class PermissionFlags {

  public final boolean canChangeToOwner;
  public final boolean canRemove;
  public final boolean canChangeToOrganizer;
  public final boolean canChangeToWriter;
  public final boolean canChangeToCommenter;
  public final boolean canChangeToReader;
  public final boolean canAddAsOwner;
  public final boolean canAddAsOrganizer;
  public final boolean canAddAsWriter;
  public final boolean canAddAsCommenter;
  public final boolean canAddAsReader;

  /**
   * Parameter order differs from field order: canRemove comes last here but second among the
   * fields, so positional callers must follow this list.
   */
  PermissionFlags(boolean canChangeToOwner,
      boolean canChangeToOrganizer,
      boolean canChangeToWriter,
      boolean canChangeToCommenter,
      boolean canChangeToReader,
      boolean canAddAsOwner,
      boolean canAddAsOrganizer,
      boolean canAddAsWriter,
      boolean canAddAsCommenter,
      boolean canAddAsReader,
      boolean canRemove) {
    this.canChangeToOwner = canChangeToOwner;
    this.canChangeToOrganizer = canChangeToOrganizer;
    this.canChangeToWriter = canChangeToWriter;
    this.canChangeToCommenter = canChangeToCommenter;
    this.canChangeToReader = canChangeToReader;
    this.canAddAsOwner = canAddAsOwner;
    this.canAddAsOrganizer = canAddAsOrganizer;
    this.canAddAsWriter = canAddAsWriter;
    this.canAddAsCommenter = canAddAsCommenter;
    this.canAddAsReader = canAddAsReader;
    this.canRemove = canRemove;
  }

  @Override
  public boolean equals(Object other) {
    // instanceof is false for null and for other types, so those cases fall through to false.
    if (other instanceof PermissionFlags) {
      PermissionFlags permissionFlags = (PermissionFlags) other;
      return canRemove == permissionFlags.canRemove
          && canChangeToOwner == permissionFlags.canChangeToOwner
          && canChangeToOrganizer == permissionFlags.canChangeToOrganizer
          && canChangeToWriter == permissionFlags.canChangeToWriter
          && canChangeToCommenter == permissionFlags.canChangeToCommenter
          && canChangeToReader == permissionFlags.canChangeToReader
          && canAddAsOwner == permissionFlags.canAddAsOwner
          && canAddAsOrganizer == permissionFlags.canAddAsOrganizer
          && canAddAsWriter == permissionFlags.canAddAsWriter
          && canAddAsCommenter == permissionFlags.canAddAsCommenter
          && canAddAsReader == permissionFlags.canAddAsReader;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Boxes the flags in constructor order for Arrays.hashCode, so objects that are equal under
    // equals hash alike; each Boolean contributes 1231 or 1237.
    return Arrays.hashCode(new Object[]{
        canChangeToOwner,
        canChangeToOrganizer,
        canChangeToWriter,
        canChangeToCommenter,
        canChangeToReader,
        canAddAsOwner,
        canAddAsOrganizer,
        canAddAsWriter,
        canAddAsCommenter,
        canAddAsReader,
        canRemove});
  }

  /**
   * Collects the flags before build() copies them into a PermissionFlags; every flag starts out
   * false.
   */
  public static final class PermissionFlagsBuilder {

    private boolean canChangeToOwner;
    private boolean canChangeToOrganizer;
    private boolean canChangeToWriter;
    private boolean canChangeToCommenter;
    private boolean canChangeToReader;
    private boolean canAddAsOwner;
    private boolean canAddAsOrganizer;
    private boolean canAddAsWriter;
    private boolean canAddAsCommenter;
    private boolean canAddAsReader;
    private boolean canRemove;

    /**
     * Leaves every flag false, so build() gives a PermissionFlags that allows no action.
     */
    public PermissionFlagsBuilder() {
    }

    /**
     * A null capabilities object, or a null entry in it, leaves the matching flag false. For
     * example, canRemove null with canAddAsReader true builds flags where only canAddAsReader is
     * set.
     */
    public PermissionFlagsBuilder(Permission.Capabilities capabilities) {
      if (capabilities != null) {
        // Each Capabilities entry is a Boolean, and this check keeps auto-unboxing from throwing
        // on a missing value.
        if (capabilities.canChangeToOwner != null) {
          this.canChangeToOwner = capabilities.canChangeToOwner;
        }
        if (capabilities.canChangeToOrganizer != null) {
          this.canChangeToOrganizer = capabilities.canChangeToOrganizer;
        }
        if (capabilities.canChangeToWriter != null) {
          this.canChangeToWriter = capabilities.canChangeToWriter;
        }
        if (capabilities.canChangeToCommenter != null) {
          this.canChangeToCommenter = capabilities.canChangeToCommenter;
        }
        if (capabilities.canChangeToReader != null) {
          this.canChangeToReader = capabilities.canChangeToReader;
        }
        if (capabilities.canAddAsOwner != null) {
          this.canAddAsOwner = capabilities.canAddAsOwner;
        }
        if (capabilities.canAddAsOrganizer != null) {
          this.canAddAsOrganizer = capabilities.canAddAsOrganizer;
        }
        if (capabilities.canAddAsWriter != null) {
          this.canAddAsWriter = capabilities.canAddAsWriter;
        }
        if (capabilities.canAddAsCommenter != null) {
          this.canAddAsCommenter = capabilities.canAddAsCommenter;
        }
        if (capabilities.canAddAsReader != null) {
          this.canAddAsReader = capabilities.canAddAsReader;
        }
        if (capabilities.canRemove != null) {
          this.canRemove = capabilities.canRemove;
        }
      }
    }

    /**
     * Can be called repeatedly; each call returns a new PermissionFlags holding the flags captured
     * at construction.
     */
    public PermissionFlags build() {
      return new PermissionFlags(canChangeToOwner,
          canChangeToOrganizer,
          canChangeToWriter,
          canChangeToCommenter,
          canChangeToReader,
          canAddAsOwner,
          canAddAsOrganizer,
          canAddAsWriter,
          canAddAsCommenter,
          canAddAsReader,
          canRemove);
    }
  }
}
