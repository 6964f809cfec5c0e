/*
 * Declares only a nested Marker class, which has no members.
 */
package unnamed;

public final class DiscussionSyncConstants {
    public static final class Marker {
        Marker() {
        }
    }
}
