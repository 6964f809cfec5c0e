/*
 * Cache removal listener that closes a removed photo value's pixelData and then sets the field to
 * null, so later reads see null instead of a closed resource.
 */
package unnamed;

final class ResourceCloser implements RemovalListener<ContactPhotoLoader.PhotoKey, ContactPhotoLoader.PhotoValue> {
    @Override
    public final void onRemoval(RemovalNotification<ContactPhotoLoader.PhotoKey, ContactPhotoLoader.PhotoValue> notification) {
        ContactPhotoLoader.PhotoValue photoValue = notification.getValue();
        photoValue.pixelData.close();
        photoValue.pixelData = null;
    }
}
