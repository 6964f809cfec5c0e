package unnamed;

import javax.inject.Inject;

/**
 * What the details panel's top card needs besides its binder: the opener of the entry (absent where
 * no screen can open documents), the trash options and the thumbnail loader.
 */
public final class CardModel {
  public final CardBinder binder;
  public final DocumentOpenRequestListener opener;
  public final TrashOptionManager config;
  public final BitmapLoader thumbnails;

  @Inject
  public CardModel(CardBinder binder, DocumentOpenRequestListener opener, TrashOptionManager config,
      BitmapLoader thumbnails) {
    this.binder = binder;
    this.opener = opener;
    this.config = config;
    this.thumbnails = thumbnails;
  }
}
