// Stand-in for Dagger's Lazy: the members this app calls.
package dagger;

/**
 * A value that is computed on the first call to get and returned again on every later call.
 */
public interface Lazy<T> {
  T get();
}
