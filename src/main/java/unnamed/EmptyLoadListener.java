/*
 * Load listener that ignores every state change it receives.
 */
package unnamed;

final class EmptyLoadListener implements DiscussionLoader.LoadListener {
    @Override
    public final void onStateChanged(ControllerState parameter1) {
    }
}
