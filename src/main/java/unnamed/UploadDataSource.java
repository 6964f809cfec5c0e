/*
 * Common contract for one shareable item: thumbnail, item population and display name.
 */
package unnamed;

import android.graphics.Bitmap;

public interface UploadDataSource {
    Bitmap getThumbnail(int orientation);
    ItemToUpload populateItem(ItemToUpload.ItemToUploadBuilder itemToUploadBuilder);
    String getName();
}
