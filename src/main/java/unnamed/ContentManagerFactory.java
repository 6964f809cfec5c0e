/*
 * Turns the optional ContentManager binding into a required one. get reads the Optional from its
 * provider and fails when it is absent or holds null.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;

import dagger.internal.Factory;

public final class ContentManagerFactory implements Factory<ContentManager> {
    private Provider<Optional<ContentManager>> provider;

    public ContentManagerFactory(Provider<Optional<ContentManager>> provider) {
        this.provider = provider;
    }

    // dagger.internal.Factory
    @Override
    public ContentManager get() {
        Optional<ContentManager> optional = this.provider.get();
        // An absent Optional means no manager is bound. get then fails with
        // IllegalArgumentException instead of returning null.
        if (!optional.isPresent()) {
            throw new IllegalArgumentException("Not injectable");
        }
        ContentManager manager = optional.get();
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }
}
