package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the sync and content code what kind of document an entry is, through the document type
 * information of its {@link ProviderHolder} (which types are supported, native, deleted ...).
 */
@Singleton
public final class EntryIdentity {
  public final ProviderHolder providerHolder;

  @Inject
  public EntryIdentity(ProviderHolder providerHolder) {
    if (providerHolder == null) {
      throw new NullPointerException();
    }
    this.providerHolder = providerHolder;
  }
}
