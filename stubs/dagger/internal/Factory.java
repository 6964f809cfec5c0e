// Stand-in for Dagger's internal Factory: the members this app calls.
package dagger.internal;

import unnamed.Provider;

/**
 * A provider written out for one binding; each call to get builds or looks up the value.
 */
public interface Factory<T> extends Provider<T> {
}
