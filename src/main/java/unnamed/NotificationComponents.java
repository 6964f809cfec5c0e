/*
 * Injected holder that bundles a notification controller and a notification registrar as public
 * final fields, so callers can take both from one object.
 */
package unnamed;

import javax.inject.Inject;

public final class NotificationComponents {
    public final NotificationController controller;
    public final NotificationRegistrar stateReader;

    @Inject
    public NotificationComponents(NotificationController controller, NotificationRegistrar stateReader) {
        this.controller = controller;
        this.stateReader = stateReader;
    }
}
