/*
 * Checked exception for a document too big to print, caught by DocumentConversionTask to show its
 * own message.
 */
package unnamed;

public final class DocumentTooLargeException extends Exception {
}
