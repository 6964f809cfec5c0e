package unnamed;

public interface SyncTrigger {

  /**
   * An event posted by {@link SyncTrigger} whenever sync is disabled.
   *
   */
  public static final class SyncEvent {
    /**
     * A single shared instance is posted, so subscribers must not depend on getting distinct event
     * objects.
     */
    public static final SyncEvent INSTANCE = new SyncEvent((byte) 0);

    public SyncEvent() {}

    private SyncEvent(byte b) {
      this();
    }
  }

  /**
   * Actually requests sync to start.
   */
  void triggerSync();

  /**
   * Associates this {@link SyncTrigger} with the UI elements managed by
   * {@link ViewHolder}.
   */
  void setViewHolder(ViewHolder viewHolder);

  /**
   * Re-reads the sync and network state and refreshes the UI to match.
   */
  void updateSyncState();

}
