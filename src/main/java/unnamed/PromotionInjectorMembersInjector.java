package unnamed;

import com.google.android.apps.docs.welcome.PromotionEnabled;

import dagger.MembersInjector;

/**
 * A members injector for the availability checker.
 */
public final class PromotionInjectorMembersInjector
		implements MembersInjector<PromotionEnabled.Holder> {

	/**
	 * A provider for the availability checker used in this context.
	 */
	private Provider<OfferAvailabilityService> serviceProvider;

	/**
	 * Constructor for initializing the {@code serviceProvider} field.
	 *
	 * @param serviceProvider a provider for the availability checker used
	 *        in this context
	 */
	public PromotionInjectorMembersInjector(
			Provider<OfferAvailabilityService> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	@Override
	public final void injectMembers(PromotionEnabled.Holder instance) {
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}

		// Each injection asks the provider again, so the holder gets whatever instance the
		// provider supplies.
		instance.availability = serviceProvider.get();
	}

}
