/*
 * Turns tracking on and sets a default tracking id, keeping any id that was already set before it
 * runs.
 */
package unnamed;

final class AppInitRunnable
implements Runnable {
    AppInitRunnable() {
    }

    @Override
    public final void run() {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "DriveApplication";
        }
    }
}
