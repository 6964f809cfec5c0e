package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

/**
 * A simple wrapper property around Android's Property class. It does all the necessary plumbing to
 * expose a convenient interface to wrap a target Android's property around a custom path.
 */
final class PathAnimationProperty<T> extends Property<T, Float> {

  private Property<T, PointF> targetProperty;
  private PathMeasure pathMeasure;
  private float[] position;
  private PointF point;
  private float progress;
  private float pathLength;

  /**
   * The wrapped property's name is reused. The path length is measured once here, so later changes
   * to the path are not seen.
   */
  PathAnimationProperty(Property<T, PointF> propertyToWrap, Path path) {
    super(Float.class, propertyToWrap.getName());
    position = new float[2];
    point = new PointF();
    targetProperty = propertyToWrap;
    // forceClosed is false, so an open path is measured as drawn.
    pathMeasure = new PathMeasure(path, false);
    pathLength = pathMeasure.getLength();
  }

  @Override
  public Float get(T object) {
    // Returns the last value set, shared by all targets and not read back from the object. It
    // starts at 0 and is not null-safe before unboxing by callers.
    return progress;
  }

  @Override
  public void set(T object, Float progress) {
    this.progress = progress;
    // Progress maps linearly onto path distance. Example: progress 0.5 on a 200-unit path gives
    // the point at distance 100. A null progress throws on unboxing.
    pathMeasure.getPosTan(pathLength * progress.floatValue(), position, null);
    point.x = position[0];
    point.y = position[1];
    // The same PointF instance is reused for every set, so the target must copy the values if it
    // keeps them.
    targetProperty.set(object, point);
  }
}
