/*
 * Provides the FirebaseAppIndex instance from getInstance(); a null result throws instead of being
 * injected.
 */
package unnamed;

import com.google.firebase.appindexing.FirebaseAppIndex;

import dagger.internal.Factory;

public final class FirebaseAppIndexProvider implements Factory {

    @Override
    public final Object get() {
        FirebaseAppIndex api = FirebaseAppIndex.getInstance();
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }
}
