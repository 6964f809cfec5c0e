package unnamed;

/**
 * The request queue of the ACL fixer's Drive service. Its calls run one at a time in
 * {@link AccessCheckTask}s, so the queue holds nothing of its own.
 */
public final class DriveRequestQueue {
    public DriveRequestQueue() {
    }
}
