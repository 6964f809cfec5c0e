package unnamed;

import dagger.MembersInjector;

/**
 * A members injector for the welcome package TOC provider.
 */
public final class WelcomeTocMembersInjector
		implements MembersInjector<WelcomeTocProvider> {

    /**
     * A provider for the welcome package TOC used in this context.
     */
    private Provider<CachedStoryShop> tocBuilderProvider;

    /**
     * Constructor for initializing the {@code tocBuilderProvider} field.
     *
     * @param tocBuilderProvider a provider for the welcome package TOC
     *        used in this context
     */
    public WelcomeTocMembersInjector(Provider<CachedStoryShop> tocBuilderProvider) {
	this.tocBuilderProvider = tocBuilderProvider;
    }

    @Override
    public final void injectMembers(WelcomeTocProvider instance) {
	// Null instances are rejected before the provider is called.
	if (instance == null) {
	    throw new NullPointerException("Cannot inject members into a null "
					+ "reference");
	}

	// The provider is asked again on every injection.
	instance.tocBuilder = tocBuilderProvider.get();
    }

}
