/*
 * Holds only an empty nested interface, ConfirmPhotoSharingOptions, which declares no methods.
 */
package unnamed;

public final class ConfirmPhotoSharingHolder {
  public interface ConfirmPhotoSharingOptions {
  }
}
