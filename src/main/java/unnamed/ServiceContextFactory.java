package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * A factory of the service context.
 */
public final class ServiceContextFactory
		implements Factory<OfferAvailabilityService.ServiceContext> {

    /**
     * A provider for a context used in this context.
     */
    private Provider<Context> contextProvider;

    /**
     * Constructor for initializing the {@code contextProvider} field.
     *
     * @param contextProvider a provider for a context used in this context
     */
    public ServiceContextFactory(Provider<Context> contextProvider) {
	this.contextProvider = contextProvider;
    }

    @Override
    public final OfferAvailabilityService.ServiceContext get() {
	// Each get() creates a new ServiceContext that wraps whatever context the provider returns.
	return new OfferAvailabilityService.ServiceContext(
		contextProvider.get());
    }

}
