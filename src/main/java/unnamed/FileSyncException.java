/*
 * Checked exception that adds no fields or methods to Exception.
 */
package unnamed;

public final class FileSyncException extends Exception {
}
