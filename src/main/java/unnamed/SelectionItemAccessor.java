/*
 * Adapts FontFamilyFile entries to the FontVariant interface by reading their italic flag and
 * weight. Any other object passed in throws ClassCastException.
 */
package unnamed;

final class SelectionItemAccessor implements FontRequestCallback.FontVariant {
  @Override
  public final boolean isItalic(Object itemState) {
    FontFamilyResolver.FontFamilyFile itemState0 = (FontFamilyResolver.FontFamilyFile) itemState;
    return itemState0.italic;

  }

  @Override
  public final int getWeight(Object itemState) {
    FontFamilyResolver.FontFamilyFile itemState0 = (FontFamilyResolver.FontFamilyFile) itemState;
    return itemState0.weight;

  }


}
