/*
 * Frame layout for a snackbar view. The three-argument constructor, which the others chain to,
 * makes it clickable, so taps on it are consumed instead of reaching views beneath.
 */
package com.google.android.apps.docs.snackbars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

class DocsSnackbar extends FrameLayout {
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        findViewById(2131690435);
        findViewById(2131690436);
    }

    public DocsSnackbar(Context context) {
        this(context, null);
    }

    public DocsSnackbar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public DocsSnackbar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        setClickable(true);
    }
}
