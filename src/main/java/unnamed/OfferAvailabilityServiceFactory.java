package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A factory for the promotion-eligibility checker.
 */
public final class OfferAvailabilityServiceFactory
		implements Factory<OfferAvailabilityService> {

	/**
	 * A members injector for the promotion-eligibility checker.
	 */
	private MembersInjector<OfferAvailabilityService> membersInjector;

	/**
	 * Constructor for initializing the {@code membersInjector} field.
	 *
	 * @param membersInjector a members injector for the promotion-eligibility
	 *        checker
	 */
	public OfferAvailabilityServiceFactory(
			MembersInjector<OfferAvailabilityService> membersInjector) {
		this.membersInjector = membersInjector;
	}

	@Override
	public final OfferAvailabilityService get() {
		MembersInjector<OfferAvailabilityService> localMembersInjector =
				this.membersInjector;
		// The instance is built with its no-argument constructor, and its fields are set only
		// after that, by the injector.
		OfferAvailabilityService instance = new OfferAvailabilityService();
		// Injection must finish before the instance is returned, because
		// isAvailableInDeviceCountry() uses both injected fields.
		localMembersInjector.injectMembers(instance);
		return instance;
	}

}
