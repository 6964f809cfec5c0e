/*
 * Declares a single copy method whose result is itself a Copyable.
 */
package unnamed;

public interface Copyable {
    Copyable copy();
}
