package unnamed;

/**
 * A highlight drawable that follows the zoom of the view it is drawn on: each of its layers that
 * is a {@link ScalableRenderer} is told the zoom.
 */
public abstract class Scalable extends HighlightDrawable {
  public Scalable(RectRenderer... layers) {
    super(layers);
  }

  /** Adapts the layers to the zoom and redraws. */
  public void setScale(float scale) {
    for (RectRenderer layer : layers) {
      if (layer instanceof ScalableRenderer) {
        ((ScalableRenderer) layer).onScale(scale);
      }
    }
    invalidateSelf();
  }
}
