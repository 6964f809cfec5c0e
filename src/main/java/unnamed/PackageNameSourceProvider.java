/*
 * Turns the set of bound PackageNameSource entries into an Optional. An empty set gives Absent;
 * otherwise the element taken by Iterators.getOnlyElement is wrapped as present. With more than
 * one entry, the outcome depends on getOnlyElement.
 */
package unnamed;

import unnamed.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

public final class PackageNameSourceProvider implements Factory {
    private Provider<Set<PackageNameSource>> providers;

    public PackageNameSourceProvider(Provider<Set<PackageNameSource>> provider) {
        this.providers = provider;
    }

    @Override
    public final Object get() {
        Iterator<PackageNameSource> it = this.providers.get().iterator();
        PackageNameSource source = it.hasNext() ? Iterators.getOnlyElement(it) : null;
        Optional optional;
        if (source == null) {
            optional = Absent.INSTANCE;
        } else {
            optional = new PresentOptional<>(source);
        }
        if (optional != null) {
            return optional;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
