/*
 * Provides the FirebaseUserActions instance from getInstance(); a null result throws rather than
 * injecting null into dependents.
 */
package unnamed;

import com.google.firebase.appindexing.FirebaseUserActions;

import dagger.internal.Factory;

public final class FirebaseUserActionsProvider implements Factory {

    @Override
    public final Object get() {
        FirebaseUserActions api = FirebaseUserActions.getInstance();
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }
}
