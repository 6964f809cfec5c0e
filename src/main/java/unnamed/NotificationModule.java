/*
 * Empty injectable class with only a no-argument constructor.
 */
package unnamed;

import javax.inject.Inject;

public final class NotificationModule {
    @Inject
    public NotificationModule() {
    }
}
