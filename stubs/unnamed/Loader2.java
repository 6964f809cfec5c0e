// Stand-in for the support library's Loader (renamed into unnamed): loads data and reports it to its listener.
package unnamed;

import android.content.Context;

public class Loader2<D> {
  /** Told when a load has finished. */
  public interface OnLoadCompleteListener<D> {
    void onLoadComplete(Loader2<D> loader, D data);
  }

  public int mId;
  public OnLoadCompleteListener<D> mListener;
  public final Context mContext;
  public boolean mStarted;
  public boolean mAbandoned;
  public boolean mReset = true;
  public boolean mContentChanged;

  public Loader2(Context context) {
    mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public void deliverResult(D data) {
    if (mListener != null) {
      mListener.onLoadComplete(this, data);
    }
  }

  public Context getContext() {
    return mContext;
  }

  public int getId() {
    return mId;
  }

  public void registerListener(int id, OnLoadCompleteListener<D> listener) {
    if (mListener != null) {
      throw new IllegalStateException("There is already a listener registered");
    }
    mListener = listener;
    mId = id;
  }

  /**
   * Unregistering a listener that is not the registered one, or when none is registered, is
   * quietly ignored in this stub. The support library's Loader instead throws
   * IllegalArgumentException or IllegalStateException.
   */
  public void unregisterListener(OnLoadCompleteListener<D> listener) {
    if (mListener == listener) {
      mListener = null;
    }
  }

  public boolean isStarted() {
    return mStarted;
  }

  public boolean isAbandoned() {
    return mAbandoned;
  }

  public boolean isReset() {
    return mReset;
  }

  public final void startLoading() {
    mStarted = true;
    mReset = false;
    mAbandoned = false;
    onStartLoading();
  }

  protected void onStartLoading() {
  }

  public void forceLoad() {
    onForceLoad();
  }

  protected void onForceLoad() {
  }

  public void stopLoading() {
    mStarted = false;
    onStopLoading();
  }

  protected void onStopLoading() {
  }

  public void abandon() {
    mAbandoned = true;
    onAbandon();
  }

  protected void onAbandon() {
  }

  public void reset() {
    onReset();
    mReset = true;
    mStarted = false;
    mAbandoned = false;
    mContentChanged = false;
  }

  protected void onReset() {
  }

  public boolean takeContentChanged() {
    boolean res = mContentChanged;
    mContentChanged = false;
    return res;
  }

  public void onContentChanged() {
    if (mStarted) {
      forceLoad();
    } else {
      mContentChanged = true;
    }
  }
}
