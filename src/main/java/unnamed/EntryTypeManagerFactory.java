/*
 * Dagger factory that builds a new EntryTypeManager on every get call. It draws the context and
 * clock from its two providers at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class EntryTypeManagerFactory implements Factory {
	private Provider<Context> contextProvider;
	private Provider<Clock> clockProvider;
	
	public EntryTypeManagerFactory(
				Provider<Context> contextProvider, Provider<Clock> clockProvider) {
		this.contextProvider = contextProvider;
		this.clockProvider = clockProvider;
	}
	
	@Override
	public final Object get() {
		Context context = contextProvider.get();
		Clock clock = clockProvider.get();
		// No instance is cached here, so any sharing of the manager depends on how this factory is
		// bound.
		return new EntryTypeManager(context, clock);
	}
}
