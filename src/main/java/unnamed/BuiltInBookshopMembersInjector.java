/*
 * Sets the field-injected `source` of a BuiltInBookshop, taking a new value from the provider on
 * each call. A null target is rejected with NullPointerException, and a target of another type
 * fails the cast first.
 */
package unnamed;

import dagger.MembersInjector;

public final class BuiltInBookshopMembersInjector implements MembersInjector {

    private Provider<Optional<ContentLink>> sourceProvider;

    public BuiltInBookshopMembersInjector(Provider<Optional<ContentLink>> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final void injectMembers(Object arg0) {
        BuiltInBookshop builtInBookshop = (BuiltInBookshop) arg0;
        if (builtInBookshop == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        builtInBookshop.source = sourceProvider.get();
    }
}
