/*
 * A reusable, filtered view of a LifecycleListenerSet's listeners that yields only instances of
 * the given class. Each iterator() call filters the set's contents at that moment.
 */
package unnamed;

import unnamed.Predicates;

import java.util.Iterator;

public final class FilteredListenerIterable implements Iterable {
	private Class listenerClass;
	private LifecycleListenerSet listenerSet;

	public FilteredListenerIterable(LifecycleListenerSet listenerSet, Class listenerClass) {
		this.listenerSet = listenerSet;
		this.listenerClass = listenerClass;
	}

	@Override
	public final Iterator iterator() {
		Iterator iterator = listenerSet.listeners.iterator();
		// The filter keeps only elements that are instances of listenerClass, so callers can cast
		// each element to that type.
		Predicates.InstanceOfPredicate instanceOf = new Predicates.InstanceOfPredicate(listenerClass);
		if (iterator == null) {
			throw new NullPointerException();
		}
		return (Iterators.filter(iterator, instanceOf));
	}
}
