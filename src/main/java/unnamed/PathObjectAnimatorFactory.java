/*
 * Builds an ObjectAnimator that drives a PointF property of the target along a Path; the null
 * TypeConverter makes the property receive the path's points directly.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

final class PathObjectAnimatorFactory
    implements ObjectAnimatorUtilsImpl
{
    @Override
    public final <T> ObjectAnimator createAnimator(T target,
        Property<T, PointF> property, Path animationPath)
    {
        return ObjectAnimator.ofObject(target, property, null, animationPath);
    }
}
