/*
 * Holds a single styleable attribute id array and a style id initialized to zero.
 */
package unnamed;

public final class StyleableAttrs {

  public static final class Attrs {
    public static final int[] attrIds;

    public static int styleId;

    static {
      attrIds = new int[] {2130772207};
      styleId = 0;
    }
  }
}
