/*
 * Builds an ObjectAnimator whose float value runs from 0 to 1 and is applied through a
 * PathAnimationProperty made from the given property and path.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

final class PathAnimatorFactory implements ObjectAnimatorUtilsImpl {
  PathAnimatorFactory() {
  }

  @Override
  public final <T> ObjectAnimator createAnimator(T object, Property<T, PointF> property,
      Path path) {
    return ObjectAnimator.ofFloat(object, new PathAnimationProperty(property, path),
        new float[] {0, 1});
  }
}
