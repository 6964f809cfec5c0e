/*
 * Cache loader that answers each ContactInfoKey by asking the owning ContactPhotoLoader's
 * ContactInfoProvider with the key's account, name and scope.
 */
package unnamed;

final class ContactInfoCacheLoader extends CacheLoader2 {
	private ContactPhotoLoader owner;

	ContactInfoCacheLoader(ContactPhotoLoader owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final Object load(Object o) {
		ContactPhotoLoader.ContactInfoKey key = (ContactPhotoLoader.ContactInfoKey) o;
		return owner.contactInfoProvider.getContactInfo(key.account, key.name, key.scope);
	}
}
