/*
 * Dagger factory with one shared instance whose get builds a new Broadcaster on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class Broadcaster_Factory implements Factory {
    public static final Broadcaster_Factory INSTANCE = new Broadcaster_Factory();

    @Override
    public final Object get() {
        return new Broadcaster();
    }
}
