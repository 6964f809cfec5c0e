package unnamed;

import com.google.android.apps.docs.welcome.Page;

import dagger.MembersInjector;

/**
 * A members injector for the Page class.
 */
public final class PageMembersInjector implements MembersInjector<Page> {

	/**
	 * A provider for the text store used in this context.
	 */
	private Provider<Page.TextStore> controllerProvider;

	/**
	 * A provider for the voucher API used in this context.
	 */
	private Provider<VoucherApi> stateProvider;

	/**
	 * Constructor for initializing the {@code stateProvider} and
	 * {@code controllerProvider} fields.
	 *
	 * @param stateProvider a provider for the voucher API used in this
	 *        context
	 * @param controllerProvider a provider for the text store used in this
	 *        context
	 */
	public PageMembersInjector(Provider<VoucherApi> stateProvider,
			Provider<Page.TextStore> controllerProvider) {
		this.controllerProvider = controllerProvider;
		this.stateProvider = stateProvider;
	}

	@Override
	public final void injectMembers(Page instance) {
		// The null check runs before any provider is called, so a null instance never triggers
		// provider work.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}

		// A new value is fetched from each provider on every injection; whether it is a new object
		// depends on how the provider is scoped.
		instance.presenter = stateProvider.get();
		instance.textStore = controllerProvider.get();
	}

}
