/*
 * Empty class with no members; two factories below accept it as a constructor argument without
 * using it.
 */
package unnamed;

public final class ActivityModule {
}
