/*
 * Image view that, when it is inflated with a nonzero mask attribute, hands itself, the image
 * resource and the mask resource to an AlphaMaskedDrawableTask that runs in the background.
 */
package com.google.android.libraries.docs.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AlphaMaskedDrawableTask;

public class AlphaMaskedImageView extends ImageView {

  public AlphaMaskedImageView(Context context) {
    super(context);
    loadMask(context, null);
  }

  public AlphaMaskedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadMask(context, attrs);
  }

  public AlphaMaskedImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadMask(context, attrs);
  }

  private final void loadMask(Context context, AttributeSet attrs) {
    // The one-argument constructor passes null attrs, so views built in code start no task.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlphaMaskedImageView);
      int maskResId = a.getResourceId(R.styleable.AlphaMaskedImageView_mask, 0);
      int drawableResId = a.getResourceId(R.styleable.AlphaMaskedImageView_image, 0);
      a.recycle();
      // The image id may still be 0 here; only the mask decides whether the task runs.
      if (maskResId != 0) {
        AlphaMaskedDrawableTask task = new AlphaMaskedDrawableTask(this, drawableResId, maskResId);
        // The thread pool executor lets several views load at once instead of queueing on the
        // serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      }
    }
  }
}
