/*
 * Declares an empty final module class with no fields, methods or bindings.
 */
package unnamed;

public final class DocListModule {}
