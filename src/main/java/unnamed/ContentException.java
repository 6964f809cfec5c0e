/*
 * Declares a checked exception that carries no message or cause of its own.
 */
package unnamed;

public final class ContentException extends Exception {
}
