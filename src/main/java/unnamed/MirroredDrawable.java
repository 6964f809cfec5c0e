/*
 * Wraps a drawable so that its auto-mirroring flag is read from and written to the wrapped
 * drawable. The constant state rebuilds the same wrapper type from shared state, so drawables
 * created from it are mirrored wrappers too.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class MirroredDrawable extends WrappedDrawable {
    MirroredDrawable(Drawable drawable) {
        super(drawable);
    }

    MirroredDrawable(WrappedDrawable.WrapperState state, Resources resources) {
        super(state, resources);
    }

    /**
     * Returning a MirroredConstantState means newDrawable produces a MirroredDrawable rather than
     * a plain wrapper.
     */
    @Override
    WrappedDrawable.WrapperState createConstantState() {
        return new MirroredConstantState(this.state);
    }

    /**
     * Both the getter and the setter delegate, so mirroring follows the wrapped drawable's own
     * flag.
     */
    @Override
    public boolean isAutoMirrored() {
        return this.drawable.isAutoMirrored();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        this.drawable.setAutoMirrored(mirrored);
    }

    static final class MirroredConstantState extends WrappedDrawable.WrapperState {
        MirroredConstantState(WrappedDrawable.WrapperState state) {
            super(state);
        }

        @Override
        public final Drawable newDrawable(Resources resources) {
            return new MirroredDrawable(this, resources);
        }
    }
}
