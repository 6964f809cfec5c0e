/*
 * Stateless Dagger factory, shared through INSTANCE, that returns a new ListenerDispatcher on
 * every get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ListenerDispatcherFactory implements Factory {

	public static final ListenerDispatcherFactory INSTANCE = new ListenerDispatcherFactory();

	@Override
	public final Object get() {
		return new ListenerDispatcher();
	}
}
