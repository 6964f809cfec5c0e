/*
 * Dagger factory that supplies a ControllerModules built from a SyncerArgs, an analytics tracker
 * and a document id string.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new ControllerModules from the three providers on each get call.
 */
public final class DiscussionManagerFactory implements Factory {
	private Provider<SyncerArgs> managerProvider;
	private Provider<UiAnalyticsTracker> accountProvider;
	private Provider<String> docsIdProvider;

	public DiscussionManagerFactory(Provider<SyncerArgs> managerProvider, Provider<UiAnalyticsTracker> accountProvider,
			Provider<String> docsIdProvider) {
		this.managerProvider = managerProvider;
		this.accountProvider = accountProvider;
		this.docsIdProvider = docsIdProvider;
	}

	@Override
	public final Object get() {
		// No instance is cached, so every value comes from a fresh provider call.
		return new ControllerModules(this.managerProvider.get(), this.accountProvider.get(), this.docsIdProvider.get());
	}
}
