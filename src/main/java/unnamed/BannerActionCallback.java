/*
 * Adapts two view click listeners to PresenterCallback. onConfirm calls the listener given second
 * to the constructor and onCancel calls the one given first; each call passes a null view and
 * happens only when that listener is non-null.
 */
package unnamed;

import android.view.View.OnClickListener;

/**
 * Forwards the banner dialog's callbacks to the banner's click listeners.
 */
final class BannerActionCallback implements PresenterCallback {
  private OnClickListener positiveListener;
  private OnClickListener negativeListener;

  BannerActionCallback(OnClickListener positive, OnClickListener negative) {
    this.positiveListener = positive;
    this.negativeListener = negative;
  }

  @Override
  public final void onConfirm() {
    if (negativeListener != null) {
      negativeListener.onClick(null);
    }
  }

  @Override
  public final void onCancel() {
    if (positiveListener != null) {
      positiveListener.onClick(null);
    }
  }
}
