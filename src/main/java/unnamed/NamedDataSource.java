/*
 * Upload source that carries only a name: it has no thumbnail and adds nothing to the item builder
 * before building it.
 */
package unnamed;

import android.graphics.Bitmap;

final class NamedDataSource implements UploadDataSource {
    private String name;

    NamedDataSource(String name) {
        this.name = name;
    }

    @Override
    public final Bitmap getThumbnail(int orientation) {
        return null;
    }

    @Override
    public final ItemToUpload populateItem(ItemToUpload.ItemToUploadBuilder itemToUploadBuilder) {
        return itemToUploadBuilder.build();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
