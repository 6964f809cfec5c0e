/*
 * Immutable StickyHeaderModel that holds the four values given at construction. Equality is
 * checked against any StickyHeaderModel through its accessors. searchTerm is treated as nullable,
 * and the other three fields are used as non-null, matching the checks in
 * StickyHeaderModelBuildCallable.
 */
package unnamed;

import com.google.android.apps.docs.doclist.zerostatesearch.FilterChipView;

final class StickyHeaderModelImpl extends StickyHeaderModel {
  private SearchTerm searchTerm;
  private FilterChipView.DocListHolder closeListener;
  private ContactInfo contact;
  private ContactPhotoLoader contactPhotoLoaderSingleton;

  StickyHeaderModelImpl(SearchTerm searchTerm, FilterChipView.DocListHolder closeListener,
      ContactInfo contact, ContactPhotoLoader contactPhotoLoaderSingleton) {
    this.searchTerm = searchTerm;
    this.closeListener = closeListener;
    this.contact = contact;
    this.contactPhotoLoaderSingleton = contactPhotoLoaderSingleton;
  }

  @Override
  public final SearchTerm searchTerm() {
    return searchTerm;
  }

  @Override
  public final FilterChipView.DocListHolder closeListener() {
    return closeListener;
  }

  @Override
  public final ContactInfo contact() {
    return contact;
  }

  @Override
  public final ContactPhotoLoader contactPhotoLoaderSingleton() {
    return contactPhotoLoaderSingleton;
  }

  @Override
  public boolean equals(Object object) {
    // Two null searchTerms count as equal. The other three fields are dereferenced directly, so
    // they must not be null.
    return object == this ||
        (object instanceof StickyHeaderModel) &&
            (searchTerm == null ? ((StickyHeaderModel) object).searchTerm() == null :
                searchTerm.equals(((StickyHeaderModel) object).searchTerm())) &&
            closeListener.equals(((StickyHeaderModel) object).closeListener()) &&
            contact.equals(((StickyHeaderModel) object).contact()) &&
            contactPhotoLoaderSingleton.equals(((StickyHeaderModel)object).contactPhotoLoaderSingleton());
  }

  @Override
  public int hashCode() {
    // Starts from the searchTerm hash (0 when null) XORed with 0xf4243. It then multiplies by
    // 1000003 and XORs the closeListener hash, multiplies again and XORs the contact hash, and
    // multiplies once more and XORs the photo loader hash. Products wrap in int arithmetic. Equal
    // models give equal hashes, because both equals and this method use the same four fields.
    return (1000003 * (1000003 * (1000003 * ((searchTerm == null ? 0 : searchTerm.hashCode()) ^ 0xf4243) ^
        closeListener.hashCode())  ^ contact.hashCode() )) ^ contactPhotoLoaderSingleton.hashCode();
  }

  @Override
  public String toString() {
    String t = String.valueOf(searchTerm);
    String c = String.valueOf(closeListener);
    String cn = String.valueOf(contact);
    String cpls = String.valueOf(contactPhotoLoaderSingleton);

    // 86 is the length of the fixed text: 29 for StickyHeaderModel{searchTerm=, 16 for the
    // closeListener label, 10 for the contact label, 30 for the photo loader label and 1 for the
    // closing brace. Adding each value's length sizes the builder so that it need not grow.
    return new StringBuilder(86 + String.valueOf(t).length() +
        String.valueOf(c).length() + String.valueOf(cn).length() + String.valueOf(cpls).length())
        .append("StickyHeaderModel{searchTerm=").append(t).append(", closeListener=").append(c).
        append(", contact=").
        append(cn).append(", contactPhotoLoaderSingleton=").append(cpls).append("}").toString();
  }
}
