package unnamed;

/**
 * The stops of a color gradient: colors (ARGB) and their positions along the gradient, from 0 to 1,
 * in matching order, as Android's gradient shaders take them.
 */
public final class ColorStops {
  public final int[] colors;
  public final float[] positions;

  public ColorStops(int[] colors, float[] positions) {
    if (colors.length != positions.length) {
      throw new IllegalArgumentException("Colors and positions differ in number");
    }
    this.colors = colors;
    this.positions = positions;
  }
}
