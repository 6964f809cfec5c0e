package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A factory for the welcome package TOC provider.
 */
public final class WelcomeTocFactory implements Factory<WelcomeTocProvider> {

    /**
     * A members injector for the welcome package TOC provider.
     */
    private MembersInjector<WelcomeTocProvider> membersInjector;

    /**
     * Constructor for initializing the {@code membersInjector} field.
     *
     * @param membersInjector a members injector for the welcome package TOC
     *        provider
     */
    public WelcomeTocFactory(
			MembersInjector<WelcomeTocProvider> membersInjector) {
	this.membersInjector = membersInjector;
    }

    @Override
    public final WelcomeTocProvider get() {
	MembersInjector<WelcomeTocProvider> localMembersInjector =
			this.membersInjector;
	// The provider is built by hand so that its field can be injected before it is returned.
	WelcomeTocProvider instance = new WelcomeTocProvider();
	// Without this step tocBuilder would be null, and get() on the provider would throw.
	localMembersInjector.injectMembers(instance);
	return instance;
    }

}
