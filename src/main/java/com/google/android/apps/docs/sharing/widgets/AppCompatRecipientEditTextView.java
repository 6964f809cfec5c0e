/*
 * Recipient chip editor that adds background tinting through the BackgroundTintable methods. A
 * single lazily created TintSpec holds both the tint list and the tint mode. Each setter updates
 * its own field and then reapplies the full spec whenever a background drawable exists.
 * drawableStateChanged reapplies the spec after each state change, so state-based colors stay in
 * step with the view. The getters report null until the matching value is stored.
 */
package com.google.android.apps.docs.sharing.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.ex.chips.RecipientEditTextView;

import unnamed.BackgroundTintHelper;
import unnamed.BackgroundTintHelper.TintSpec;
import unnamed.BackgroundTintable;

public class AppCompatRecipientEditTextView extends RecipientEditTextView implements BackgroundTintable {
    /**
     * Shared by both tint setters and by drawableStateChanged; stays null until a setter creates
     * it.
     */
    private TintSpec backgroundTintInfo;

    public AppCompatRecipientEditTextView(Context context) {
        this(context, null);
    }

    public AppCompatRecipientEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        // The parent updates the drawable state first, so the tint is applied against the new
        // state.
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
        // Created on first use only; an earlier tint mode survives, because only the tint field is
        // overwritten below.
        if (backgroundTintInfo == null) {
            backgroundTintInfo = new TintSpec();
        }
        backgroundTintInfo.tint = tint;
        // Skipped while there is no background; the spec is still kept for the next
        // drawableStateChanged.
        if (getBackground() != null && backgroundTintInfo != null) {
            BackgroundTintHelper.applyTint(this, this.backgroundTintInfo);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null when no spec exists yet, without creating one.
        return this.backgroundTintInfo != null ? this.backgroundTintInfo.tint : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        // Same lazy creation as in the list setter, so both values end up in one spec.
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
        // Null before any mode was stored.
        return this.backgroundTintInfo != null ? this.backgroundTintInfo.tintMode : null;
    }
}
