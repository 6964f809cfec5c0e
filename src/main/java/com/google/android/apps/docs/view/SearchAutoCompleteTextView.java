package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import com.google.android.apps.docs.R;

/**
 * An AutoCompleteTextView that will be used as a search box.
 */
public class SearchAutoCompleteTextView extends AutoCompleteTextView {

  public SearchAutoCompleteTextView(Context context) {
    // Every constructor wraps the context in the search box theme so that style applies before
    // attributes are read.
    super(new ContextThemeWrapper(context, R.style.v2_search_box_style));
  }

  public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(new ContextThemeWrapper(context, R.style.v2_search_box_style), attrs);
  }

  public SearchAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
    super(new ContextThemeWrapper(context, R.style.v2_search_box_style), attrs, defStyle);
  }

  /**
   * Always true, so suggestions are filtered even for empty or one-character input, regardless of
   * the threshold.
   */
  @Override
  public boolean enoughToFilter() {
    return true;
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);

    // Hide the soft keyboard when the search box loses focus.
    if (!focused) {
      InputMethodManager manager = (InputMethodManager) getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      // The flags value 0 hides the keyboard unconditionally, even when it was opened explicitly.
      manager.hideSoftInputFromWindow(getWindowToken(), 0);
    }
  }

  /**
   * Saves the state for an AutoCompleteTextView.
   *
   * If the framework returns a {@link android.widget.TextView.SavedState}, a copy of it is
   * rebuilt using {@link android.widget.TextView.SavedState#CREATOR} and returned instead.
   *
   * @return the saved view state of this {@code AutoCompleteTextView}.
   */
  @Override
  public Parcelable onSaveInstanceState() {
    // Any state that is not a TextView.SavedState is returned unchanged.
    Parcelable state = super.onSaveInstanceState();
    // Round-trip the state through a parcel to rebuild it as a fresh TextView.SavedState.
    if (state instanceof android.widget.TextView.SavedState) {
      Parcel marshaller = Parcel.obtain();
      state.writeToParcel(marshaller, 0);
      // Rewinding to 0 is needed before reading, or CREATOR would start at the end of the written
      // data.
      marshaller.setDataPosition(0);
      state = android.widget.TextView.SavedState.CREATOR.createFromParcel(marshaller);
      // The parcel is recycled only after the copy is read, so the new state holds no reference to
      // it.
      marshaller.recycle();
    }
    return state;
  }
}
