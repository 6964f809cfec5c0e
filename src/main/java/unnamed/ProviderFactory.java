package unnamed;

import dagger.internal.Factory;

/**
 * Creates a new DocumentDiscussionArgs from the two providers on every get call.
 */
public final class ProviderFactory implements Factory {
	private Provider2<UiAnalyticsTracker> accountProvider;
	private Provider2<String> titleProvider;

	public ProviderFactory(Provider2<UiAnalyticsTracker> accountProvider, Provider2<String> titleProvider) {
		this.accountProvider = accountProvider;
		this.titleProvider = titleProvider;
	}

	@Override
	public final Object get() {
		return new DocumentDiscussionArgs(this.accountProvider.get(), this.titleProvider.get());
	}
}
