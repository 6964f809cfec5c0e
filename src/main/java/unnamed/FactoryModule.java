/*
 * Empty module type that several factory constructors accept and ignore.
 */
package unnamed;

public final class FactoryModule {}
