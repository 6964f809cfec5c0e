package unnamed;

import com.google.common.collect.Iterators;

import dagger.internal.Factory;

import java.util.Iterator;
import java.util.Set;

/**
 * Provides the first PackageNameSource from the set, or an empty optional.
 */
public final class PackageNameSourceProvider implements Factory {
    private lym<Set<PackageNameSource>> providers;

    public PackageNameSourceProvider(lym<Set<PackageNameSource>> provider) {
        this.providers = provider;
    }

    @Override
    public final Object get() {
        Iterator<PackageNameSource> it = this.providers.get().iterator();
        // Only the first element is used; any further sources are ignored.
        PackageNameSource source = it.hasNext() ? Iterators.c(it) : null;
        kut optional;
        if (source == null) {
            optional = kug.a;
        } else {
            optional = new kuz<>(source);
        }
        if (optional != null) {
            return optional;
        }
        // Dagger rejects null from a non-nullable provider.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
