/*
 * Cache loader for photoCache that casts each key to PhotoKey and decodes it through the owner's
 * loadPhotoBitmap.
 */
package unnamed;

final class PhotoCacheLoader extends CacheLoader2 {
	private ContactPhotoLoader owner;

	PhotoCacheLoader(ContactPhotoLoader owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final Object load(Object o) {
		ContactPhotoLoader.PhotoKey key = (ContactPhotoLoader.PhotoKey) o;
		return owner.loadPhotoBitmap(key);
	}
}
