/*
 * Text input layout whose hint color can be set from code, covering both the resting hint and the
 * focused hint. The parent class keeps both colors in declared fields, and setHintTextColor writes
 * them through reflection. The Field lookups are cached in static fields, so every instance reuses
 * them after the first successful lookup. A failed lookup or write is caught, logged at error
 * level when LogConfig allows, and never reaches the caller.
 */
package com.google.android.apps.docs.sharing.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Field;

import unnamed.LogConfig;

public class ColorableTextInputLayout extends TextInputLayout {
    /**
     * Static cache shared by all instances; null until a lookup succeeds.
     */
    private static Field focusedHintColorField;
    private static Field hintTextColorField;

    public ColorableTextInputLayout(Context context) {
        super(context);
    }

    public ColorableTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ColorableTextInputLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setHintTextColor(int rgba) {
        // A single packed color becomes a ColorStateList that yields that color in every state.
        setHintTextColor(ColorStateList.valueOf(rgba));
    }

    public void setHintTextColor(ColorStateList tint) {
        // TextInputLayout keeps its hint colors in non-public fields, so they are set through reflection.
        try {
            if (hintTextColorField == null) {
                hintTextColorField = TextInputLayout.class.getDeclaredField("mDefaultTextColor");
                hintTextColorField.setAccessible(true);
            }
            if (focusedHintColorField == null) {
                focusedHintColorField = TextInputLayout.class.getDeclaredField("mFocusedTextColor");
                focusedHintColorField.setAccessible(true);
            }
            // Both fields receive the same list, so the hint keeps one color whether or not the
            // field has focus.
            hintTextColorField.set(this, tint);
            focusedHintColorField.set(this, tint);
        } catch (NoSuchFieldException e) {
            // Logs only when LogConfig.level is at most 6; the exception itself is dropped.
            if (6 >= LogConfig.level) {
                Log.e("ColorableTextInputLayout", "Failed to set ColorableTextInputLayout's hint color using reflection.");
            }
        } catch (SecurityException e2) {
            if (6 >= LogConfig.level) {
                Log.e("ColorableTextInputLayout", "Failed to set ColorableTextInputLayout's hint color using reflection.");
            }
        } catch (IllegalAccessException e3) {
            if (6 >= LogConfig.level) {
                Log.e("ColorableTextInputLayout", "Failed to set ColorableTextInputLayout's hint color using reflection.");
            }
        }
    }
}
