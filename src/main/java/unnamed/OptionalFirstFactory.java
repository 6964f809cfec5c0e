/*
 * Turns an injected set of NotificationHomeIntents into an Optional. An empty set gives
 * Absent.INSTANCE. Otherwise, the element returned by Iterators.getOnlyElement is wrapped in a
 * PresentOptional. DocListActionHandler checks this Optional before it opens the notifications
 * screen.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class OptionalFirstFactory implements Factory<Optional<NotificationHomeIntents>> {
    private Provider<Set<NotificationHomeIntents>> notificationIntentsProvider;

    public OptionalFirstFactory(Provider<Set<NotificationHomeIntents>> resolverProvider) {
        this.notificationIntentsProvider = resolverProvider;
    }

    @Override
    public final Optional<NotificationHomeIntents> get() {
        Iterator iterator = this.notificationIntentsProvider.get().iterator();
        Object first;
        // hasNext is checked first, so an empty set maps to null, and from there to Absent,
        // without getOnlyElement being called.
        if (iterator.hasNext()) {
            first = Iterators.getOnlyElement(iterator);
        } else {
            first = null;
        }
        NotificationHomeIntents notificationIntents = (NotificationHomeIntents) first;
        Optional fromNullable;
        if (notificationIntents == null) {
            fromNullable = Absent.INSTANCE;
        } else {
            fromNullable = new PresentOptional<>(notificationIntents);
        }
        if (fromNullable != null) {
            return fromNullable;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
