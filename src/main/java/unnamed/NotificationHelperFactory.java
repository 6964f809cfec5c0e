/*
 * Dagger factory whose get returns a new NotificationHomeIntents on each call, shared through
 * INSTANCE.
 */
package unnamed;

import dagger.internal.Factory;

public final class NotificationHelperFactory implements Factory {
    public static final NotificationHelperFactory INSTANCE = new NotificationHelperFactory();

    @Override
    public final Object get() {
        return new NotificationHomeIntents();
    }
}
