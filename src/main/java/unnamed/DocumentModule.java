/*
 * Holds no members or methods.
 */
package unnamed;

public final class DocumentModule {}
