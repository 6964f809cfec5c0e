/*
 * Stateless factory: each get returns a new SaveStateNotifier, so the one shared INSTANCE serves
 * all callers.
 */
package unnamed;

import dagger.internal.Factory;

public final class SaveStateNotifierFactory
    implements Factory {

    public static final SaveStateNotifierFactory INSTANCE = new SaveStateNotifierFactory();

    public final Object get() {
        SaveStateNotifier savestatenotifier = new SaveStateNotifier();
        return savestatenotifier;
    }

}
