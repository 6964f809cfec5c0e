/*
 * Holds two font attribute resource ids, an index constant and a mutable int.
 */
package unnamed;

public final class ResourceIds3 {

  public static final class FontAttrIds {
    public static final int fontProviderAuthority = 1;
    public static final int[] fontAttrs = new int[] { 2130772224, 2130772225 };

    public static int lastAttr;
  }
}
