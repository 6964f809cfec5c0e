// Stand-in for the support library's DrawableWrapper: wraps a drawable and tints it with a color filter.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable and forwards every call to it. A tint set here is applied as a color
 * filter for the current state, and updated whenever the state changes.
 */
public class WrappedDrawable extends Drawable implements Drawable.Callback, TintableDrawable {
  static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

  public WrapperState state;
  public Drawable drawable;
  private int currentColor;
  private PorterDuff.Mode currentMode;
  private boolean colorFilterSet;
  private boolean mutated;

  public WrappedDrawable(WrapperState state, Resources resources) {
    this.state = state;
    if (state != null && state.drawableState != null) {
      setWrappedDrawable(state.drawableState.newDrawable(resources));
    }
  }

  public WrappedDrawable(Drawable drawable) {
    this.state = createConstantState();
    setWrappedDrawable(drawable);
  }

  /** The shared state of a copy of this drawable. */
  WrapperState createConstantState() {
    return new BaseWrapperState(state, null);
  }

  public final void setWrappedDrawable(Drawable wrapped) {
    if (drawable != null) {
      drawable.setCallback(null);
    }
    drawable = wrapped;
    if (wrapped != null) {
      wrapped.setCallback(this);
      setVisible(wrapped.isVisible(), true);
      setState(wrapped.getState());
      setLevel(wrapped.getLevel());
      setBounds(wrapped.getBounds());
      if (state != null) {
        state.drawableState = wrapped.getConstantState();
      }
    }
    invalidateSelf();
  }

  public final Drawable getWrappedDrawable() {
    return drawable;
  }

  @Override
  public void draw(Canvas canvas) {
    drawable.draw(canvas);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    if (drawable != null) {
      drawable.setBounds(bounds);
    }
  }

  @Override
  public void setChangingConfigurations(int configs) {
    drawable.setChangingConfigurations(configs);
  }

  @Override
  public int getChangingConfigurations() {
    return super.getChangingConfigurations()
        | (state != null ? state.getChangingConfigurations() : 0)
        | drawable.getChangingConfigurations();
  }

  @Override
  public void setDither(boolean dither) {
    drawable.setDither(dither);
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    drawable.setFilterBitmap(filter);
  }

  @Override
  public void setAlpha(int alpha) {
    drawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    drawable.setColorFilter(colorFilter);
  }

  @Override
  public boolean isStateful() {
    ColorStateList tint = state != null ? state.tint : null;
    return (tint != null && tint.isStateful()) || drawable.isStateful();
  }

  @Override
  public boolean setState(int[] stateSet) {
    boolean handled = drawable.setState(stateSet);
    return updateTint(stateSet) || handled;
  }

  @Override
  public Drawable getCurrent() {
    return drawable.getCurrent();
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    return super.setVisible(visible, restart) || drawable.setVisible(visible, restart);
  }

  @Override
  @SuppressWarnings("deprecation")
  public int getOpacity() {
    return drawable.getOpacity();
  }

  @Override
  public Region getTransparentRegion() {
    return drawable.getTransparentRegion();
  }

  @Override
  public int getIntrinsicWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public int getMinimumWidth() {
    return drawable.getMinimumWidth();
  }

  @Override
  public int getMinimumHeight() {
    return drawable.getMinimumHeight();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return drawable.getPadding(padding);
  }

  @Override
  public ConstantState getConstantState() {
    if (state != null && state.canConstantState()) {
      state.changingConfigurations = getChangingConfigurations();
      return state;
    }
    return null;
  }

  @Override
  public Drawable mutate() {
    if (!mutated && super.mutate() == this) {
      state = createConstantState();
      if (drawable != null) {
        drawable.mutate();
      }
      if (state != null) {
        state.drawableState = drawable != null ? drawable.getConstantState() : null;
      }
      mutated = true;
    }
    return this;
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }

  @Override
  protected boolean onLevelChange(int level) {
    return drawable.setLevel(level);
  }

  @Override
  public void setTint(int tint) {
    setTintList(ColorStateList.valueOf(tint));
  }

  @Override
  public void setTintList(ColorStateList tint) {
    state.tint = tint;
    updateTint(getState());
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    state.tintMode = tintMode;
    updateTint(getState());
  }

  /** Sets the color filter for the tint at this state; true when it changed. */
  private boolean updateTint(int[] stateSet) {
    // The support library's wrapper tints here only while its compat tinting is enabled, and on
    // API 21 and up it usually passes the tint to the wrapped drawable's own setTintList. This
    // stub always turns the tint into a color filter on the wrapped drawable, replacing any filter
    // set through setColorFilter, and clears that filter when the tint is removed.
    if (state == null) {
      return false;
    }
    ColorStateList tint = state.tint;
    PorterDuff.Mode tintMode = state.tintMode;
    if (tint != null && tintMode != null) {
      int color = tint.getColorForState(stateSet, tint.getDefaultColor());
      if (!colorFilterSet || color != currentColor || tintMode != currentMode) {
        setColorFilter(color, tintMode);
        currentColor = color;
        currentMode = tintMode;
        colorFilterSet = true;
        return true;
      }
    } else {
      colorFilterSet = false;
      clearColorFilter();
    }
    return false;
  }

  /** The state shared by copies: the wrapped drawable's state and the tint. */
  public abstract static class WrapperState extends ConstantState {
    int changingConfigurations;
    ConstantState drawableState;
    ColorStateList tint = null;
    PorterDuff.Mode tintMode = DEFAULT_TINT_MODE;

    WrapperState(WrapperState original, Resources resources) {
      if (original != null) {
        changingConfigurations = original.changingConfigurations;
        drawableState = original.drawableState;
        tint = original.tint;
        tintMode = original.tintMode;
      }
    }

    WrapperState(WrapperState original) {
      this(original, null);
    }

    @Override
    public Drawable newDrawable() {
      return newDrawable(null);
    }

    @Override
    public abstract Drawable newDrawable(Resources resources);

    @Override
    public int getChangingConfigurations() {
      return changingConfigurations | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    boolean canConstantState() {
      return drawableState != null;
    }
  }

  private static final class BaseWrapperState extends WrapperState {
    BaseWrapperState(WrapperState original, Resources resources) {
      super(original, resources);
    }

    @Override
    public Drawable newDrawable(Resources resources) {
      return new WrappedDrawable(this, resources);
    }
  }
}
