package unnamed;

final class SelectionItemAccessor implements FontRequestCallback.FontVariant {
  @Override
  public final boolean isItalic(Object itemState) {
    FontRequest.ItemState itemState0 = (FontRequest.ItemState) itemState;
    return itemState0.italic;

  }

  @Override
  public final int getWeight(Object itemState) {
    FontRequest.ItemState itemState0 = (FontRequest.ItemState) itemState;
    return itemState0.weight;

  }


}
