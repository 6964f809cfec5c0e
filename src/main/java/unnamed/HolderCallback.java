/*
 * Holds one view holder so a drag callback can reach it.
 */
package unnamed;

public final class HolderCallback {
    public final TeamDriveViewHolder holder;

    public HolderCallback(TeamDriveViewHolder holder) {
        this.holder = holder;
    }
}
