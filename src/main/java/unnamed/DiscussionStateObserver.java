/*
 * Links a state controller with a mutable active flag, which starts false.
 */
package unnamed;

public final class DiscussionStateObserver
{
    public boolean active;
    public final DiscussionStateController host;

    public DiscussionStateObserver(final DiscussionStateController host) {
        this.host = host;
    }
}
