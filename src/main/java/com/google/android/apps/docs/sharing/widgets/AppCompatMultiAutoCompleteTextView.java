/*
 * Multi-completion text view whose background can be tinted through the BackgroundTintable
 * methods. The tint list and the tint mode share one TintSpec, created the first time either
 * setter runs. Each setter stores its own half and reapplies the whole spec through
 * BackgroundTintHelper when a background is present. drawableStateChanged reapplies it on every
 * drawable state change, so a state-dependent ColorStateList follows the view's current state.
 * Both getters return null until a setter has run.
 */
package com.google.android.apps.docs.sharing.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import unnamed.BackgroundTintHelper;
import unnamed.BackgroundTintHelper.TintSpec;
import unnamed.BackgroundTintable;

public class AppCompatMultiAutoCompleteTextView extends MultiAutoCompleteTextView implements BackgroundTintable {
    /**
     * Null until the first tint setter call; afterwards it holds both tint fields, so setting one
     * keeps whatever the other setter stored.
     */
    private TintSpec backgroundTintInfo;

    public AppCompatMultiAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        // Super runs first so the background's drawable state is updated before the tint is
        // reapplied to it.
        super.drawableStateChanged();
        if (getBackground() != null && backgroundTintInfo != null) {
            BackgroundTintHelper.applyTint(this, this.backgroundTintInfo);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        // Lazily created, e.g. a call to setSupportBackgroundTintMode after this one reuses the
        // same spec and leaves this tint list in place.
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintSpec();
        }
        backgroundTintInfo.tint = tint;
        // With no background nothing is tinted now; the stored spec is used by the next
        // drawableStateChanged that finds a background.
        if (getBackground() != null && backgroundTintInfo != null) {
            BackgroundTintHelper.applyTint(this, this.backgroundTintInfo);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Null both when no tint was ever set and when null was set explicitly.
        return this.backgroundTintInfo != null ? this.backgroundTintInfo.tint : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintSpec();
        }
        backgroundTintInfo.tintMode = tintMode;
        if (getBackground() != null && backgroundTintInfo != null) {
            BackgroundTintHelper.applyTint(this, this.backgroundTintInfo);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        // Null until setSupportBackgroundTintMode has been called.
        return this.backgroundTintInfo != null ? this.backgroundTintInfo.tintMode : null;
    }
}
