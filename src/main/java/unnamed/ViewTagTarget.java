/*
 * Base image target that holds its view weakly and stores the current request in that view's tag
 * under a fixed resource id, so the request can be found from the view itself. Once the view has
 * been collected, setRequest does nothing and getRequest returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class ViewTagTarget<T extends View, Z> extends Target2<Z> {
  private int tagKeyId;
  public final WeakReference<T> viewRef;

  public ViewTagTarget(View view) {
    if (view == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.viewRef = new WeakReference<>((T) view);
    this.tagKeyId = R.id.glide_custom_view_target_tag;
  }

  @Override
  public final void setRequest(Request request) {
    View view = this.viewRef.get();
    if (view != null) {
      view.setTag(this.tagKeyId, request);
    }
  }

  @Override
  public final Request getRequest() {
    Object obj;
    View view = this.viewRef.get();
    if (view != null) {
      obj = view.getTag(this.tagKeyId);
    } else {
      obj = null;
    }
    if (obj != null) {
      if (obj instanceof Request) {
        return (Request) obj;
      }
      // Any object under this tag key that is not a Request is treated as an error.
      throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }
    return null;
  }

  @Override
  public String toString() {
    Object obj = this.viewRef.get();
    if (obj == null) {
      obj = "null";
    }
    String valueOf = String.valueOf(obj);
    return new StringBuilder(String.valueOf(valueOf).length() + 12).append("Target for: ").append(valueOf).toString();
  }
}
