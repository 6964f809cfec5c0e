package unnamed;

/** A {@link RectRenderer} that adapts what it draws (stroke widths, for example) to the zoom. */
public interface ScalableRenderer {
  /** Told the zoom the drawing is now shown at; 1 is unzoomed. */
  void onScale(float scale);
}
