package unnamed;

/**
 * A change to a team drive, from the changes feed: the team drive's fields, the change's id and
 * whether the team drive was removed.
 */
public final class ChangeFeedEntry extends TeamDriveEntry {
  /** The change's id; ids grow with time. */
  public long changeTime;
  public boolean removed;

  @Override
  public String toString() {
    return "ChangeFeedEntry[" + changeTime + ", " + id + (removed ? ", removed]" : "]");
  }
}
