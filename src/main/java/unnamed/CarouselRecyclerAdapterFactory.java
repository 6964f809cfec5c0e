/*
 * Keeps no instance: every get constructs a separate adapter. Because the adapter's constructor
 * registers its own observer, each call adds one more observer to the data source the provider
 * returns.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates a CarouselRecyclerAdapter from fresh provider values on each get, then runs member injection on
 * it.
 */
public final class CarouselRecyclerAdapterFactory implements Factory {
	private Provider<Boolean> showsHeaderProvider;
	private MembersInjector<CarouselRecyclerAdapter> membersInjector;
	private Provider<CarouselData> dataSourceProvider;
	private Provider<CarouselViewBinder> binderProvider;
	private Provider<Integer> layoutModeProvider;

	public CarouselRecyclerAdapterFactory(
			MembersInjector<CarouselRecyclerAdapter> membersInjector,
			Provider<CarouselData> dataSourceProvider,
			Provider<CarouselViewBinder> binderProvider,
			Provider<Integer> layoutModeProvider,
			Provider<Boolean> showsHeaderProvider) {
		this.membersInjector = membersInjector;
		this.dataSourceProvider = dataSourceProvider;
		this.binderProvider = binderProvider;
		this.layoutModeProvider = layoutModeProvider;
		this.showsHeaderProvider = showsHeaderProvider;
	}

	@Override
	public final Object get() {
		MembersInjector<CarouselRecyclerAdapter> membersInjector = this.membersInjector;
		CarouselRecyclerAdapter carouselAdapter = new CarouselRecyclerAdapter(
				dataSourceProvider.get(), binderProvider.get(),
				layoutModeProvider.get(), showsHeaderProvider.get());
		// Members are injected only after the constructor has finished, so they are not yet set
		// while the constructor runs its observer registration.
		membersInjector.injectMembers(carouselAdapter);
		return carouselAdapter;
	}
}
