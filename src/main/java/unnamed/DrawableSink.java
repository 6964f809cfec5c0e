package unnamed;

import android.graphics.drawable.Drawable;

/** Receives each drawable made for a view, such as a new overlay to lay over a page. */
public interface DrawableSink {
  void onDrawable(Drawable drawable);
}
