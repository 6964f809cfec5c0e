// Stand-in for Dagger's MembersInjector: the members this app calls.
package dagger;

/**
 * Fills the injected fields and methods of an instance that was created elsewhere.
 */
public interface MembersInjector<T> {
  void injectMembers(T instance);
}
