/*
 * Abstract value type for a sticky header that holds a search term, a close listener, a contact
 * and a photo loader; StickyHeaderModelImpl is the concrete class.
 */
package unnamed;

import com.google.android.apps.docs.doclist.zerostatesearch.FilterChipView;

public abstract class StickyHeaderModel {

  public abstract SearchTerm searchTerm();

  public abstract FilterChipView.DocListHolder closeListener();

  public abstract ContactInfo contact();

  public abstract ContactPhotoLoader contactPhotoLoaderSingleton();

  /**
   * Mutable holder whose fields StickyHeaderModelBuildCallable checks and copies. Only searchTerm
   * may stay null.
   */
  public static final class Builder {
    public SearchTerm searchTerm;
    public FilterChipView.DocListHolder closeListener;
    public ContactInfo contact;
    public ContactPhotoLoader contactPhotoLoaderSingleton;

    Builder() {}

    public Builder(byte unused) {
      this();
    }
  }

}
