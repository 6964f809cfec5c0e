package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new DiscussionManagerImpl from the three providers on each get call.
 */
public final class DiscussionManagerFactory implements Factory {
	private Provider2<SyncerArgs> managerProvider;
	private Provider2<UiAnalyticsTracker> accountProvider;
	private Provider2<String> docsIdProvider;

	public DiscussionManagerFactory(Provider2<SyncerArgs> managerProvider, Provider2<UiAnalyticsTracker> accountProvider,
			Provider2<String> docsIdProvider) {
		this.managerProvider = managerProvider;
		this.accountProvider = accountProvider;
		this.docsIdProvider = docsIdProvider;
	}

	@Override
	public final Object get() {
		// The arguments are passed in the order manager, account, document id, which must match
		// the constructor.
		return new DiscussionManagerImpl(this.managerProvider.get(), this.accountProvider.get(), this.docsIdProvider.get());
	}
}
