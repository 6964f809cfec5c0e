/*
 * Resolves the filter registry once, at construction: the bound optional registry if present,
 * otherwise an empty EntriesFilterRegistry. get then returns that same instance every time.
 */
package unnamed;

import javax.inject.Inject;

public final class FilterRegistryProvider implements Provider<FilterRegistry> {

    private FilterRegistry registry;

    @Inject
    FilterRegistryProvider(Optional<FilterRegistry> filterRegistryOptional) {

        FilterRegistry registry;
        if (filterRegistryOptional.isPresent()) {
            registry = filterRegistryOptional.get();
        } else {
            // This fallback has no filters, so getFilter on it throws for any category.
            registry = new EntriesFilterRegistry();
        }

        this.registry = registry;
    }

    @Override
    public FilterRegistry get() {
        return this.registry;
    }
}
