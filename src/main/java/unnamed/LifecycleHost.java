/*
 * Lets components register for lifecycle events and look up listeners by type.
 */
package unnamed;

public interface LifecycleHost {
	<T extends LifecycleListener> Iterable<T> getListeners(Class<T> listenerClass);
	boolean addListener(LifecycleListener l);
	boolean removeListener(LifecycleListener l);
}
