/*
 * Empty class with no members; DefaultConfigFactory takes it as an argument without using it.
 */
package unnamed;

public final class ControllerModule {
}
