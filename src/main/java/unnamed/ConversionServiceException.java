/*
 * Checked exception raised when the conversion service answers with a status other than 200.
 */
package unnamed;

final class ConversionServiceException extends Exception {
  ConversionServiceException(String message) {
    super(message);
  }
}
