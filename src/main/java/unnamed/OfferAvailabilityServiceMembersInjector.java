package unnamed;

import dagger.MembersInjector;

/**
 * A members injector for the promotion-eligibility checker.
 */
public final class OfferAvailabilityServiceMembersInjector
		implements MembersInjector<OfferAvailabilityService> {

    /**
     * A provider for flag store used in this context.
     */
    private Provider<FlagStore> settingsProvider;

    /**
     * A provider for the service context used in this context.
     */
    private Provider<OfferAvailabilityService.ServiceContext>
	    serviceContextProvider;

    /**
     * Constructor for initializing the {@code settingsProvider} and
     * {@code serviceContextProvider} fields.
     *
     * @param settingsProvider a provider for flag store used in this
     *        context
     * @param serviceContextProvider a provider for the service context
     *        used in this context
     */
    public OfferAvailabilityServiceMembersInjector(
			Provider<FlagStore> settingsProvider,
			Provider<OfferAvailabilityService.ServiceContext>
				serviceContextProvider) {
	this.settingsProvider = settingsProvider;
	this.serviceContextProvider = serviceContextProvider;
    }

    @Override
    public final void injectMembers(OfferAvailabilityService instance) {
	// Injecting into null throws at once, before either provider is called.
	if (instance == null) {
	    throw new NullPointerException("Cannot inject members into a "
	    		+ "null reference");
	}

	// Both fields are filled here, and isAvailableInDeviceCountry() needs both of them; settings
	// is read on the first call and serviceContext on every call.
	instance.settings = settingsProvider.get();
	instance.serviceContext = serviceContextProvider.get();
    }

}
