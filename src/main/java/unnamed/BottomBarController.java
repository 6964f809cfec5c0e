/*
 * Drives a bottom bar that is inflated into the parent view group on first show and slid in and
 * out by animating its translationY. show fills the title and optional action button from a
 * TextProvider and slides the bar to 0; hide slides it back to targetTranslation. updateHeight
 * derives that offset from baseHeight plus an extra amount that depends on visibleState. The
 * constructor registers observers on pageSource and visibleState and listeners on both animators,
 * each given this controller.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Delegate class for creating and controlling a bottombar.
 */
public final class BottomBarController {
  /**
   * Animator for bottombar show/hide animations.
   */
  public final ValueAnimator slideAnimator;
  public final ValueAnimator heightAnimator;
  public final Observable<OverlayInsets> pageSource;
  private ViewerContext resources;
  public final Observable<Boolean> visibleState;
  public final int baseHeight;
  /**
   * Offset that shifts the bar down by its full height; updateHeight also sets it as the
   * container's height.
   */
  public int targetTranslation;
  public TextView titleView;
  public Button actionButton;
  private View.OnClickListener actionClickListener;
  public TextProvider textProvider;
  private ViewGroup parent;
  public LinearLayout container;
  /**
   * Extra space under the bar: 0 when visibleState is true, otherwise the page's leftOverlayPx.
   */
  public int contentHeight;

  public BottomBarController(
      ViewerContext resourceContext,
      Observable<OverlayInsets> pageSource,
      ViewGroup viewerView,
      Observable<Boolean> visibleState) {
    this.resources = resourceContext;
    this.pageSource = pageSource;
    this.parent = viewerView;
    this.visibleState = visibleState;
    this.baseHeight = this.resources.resources
        .getDimensionPixelOffset(2131559034);
    this.pageSource.addObserver(new AnimatorResetCallback(this));
    this.visibleState.addObserver(new AnimatorStartCallback(this));
    this.actionClickListener = new BottomBarDismissClickListener(this);
    // The slide animator starts with no values; hide and animateIn set start and end just before
    // each start().
    this.slideAnimator = ValueAnimator.ofFloat(new float[0]);
    this.slideAnimator.addUpdateListener(new TranslationUpdateListener(this));
    this.slideAnimator.addListener(new HideAnimatorListener(this));
    this.heightAnimator = ValueAnimator.ofInt(new int[0]);
    this.heightAnimator.addUpdateListener(new HeightUpdateListener(this));
    this.heightAnimator.addListener(new HeightAnimatorListener(this, visibleState, pageSource));
  }

  /**
   * Hides the bottombar.
   */
  public final void hide() {
    // Cleared even when no slide runs, for example when the bar was never inflated.
    this.textProvider = null;
    // Skips when never inflated or already hidden; translation is cast to int, so 67.6 against a
    // target of 67 counts as hidden.
    if (this.container != null && ((int) this.container.getTranslationY()) != this.targetTranslation) {
      this.heightAnimator.cancel();
      this.slideAnimator.cancel();
      ValueAnimator valueAnimator = this.slideAnimator;
      float[] fArr = new float[2];
      fArr[0] = this.container.getTranslationY();
      fArr[1] = (float) this.targetTranslation;
      valueAnimator.setFloatValues(fArr);
      this.slideAnimator.start();
      // The button stops taking taps and focus as soon as the slide-out begins.
      this.actionButton.setOnClickListener(null);
      this.actionButton.setFocusable(false);
    }
  }

  /**
   * Brings up the bottombar.
   *
   * @param textProvider A {@link TextProvider} for what the bottombar should display.
   */
  public final void show(TextProvider textProvider) {
    this.textProvider = textProvider;
    if (this.container == null) {
      boolean isNull = this.container == null;
      if (!isNull) {
        throw new IllegalStateException();
      }
      // A first show(null) throws here, before anything is inflated.
      boolean hasProvider = this.textProvider != null;
      if (!hasProvider) {
        throw new IllegalStateException();
      }
      // Inflated without attaching, so addView below attaches it; it starts GONE, and updateHeight
      // can run only now that container exists.
      this.container = (LinearLayout) ((LayoutInflater) this.parent.getContext()
          .getSystemService("layout_inflater"))
          .inflate(2130968779, this.parent, false);
      this.titleView = (TextView) this.container.findViewById(2131690151);
      this.actionButton = (Button) this.container.findViewById(2131690152);
      this.parent.addView(this.container);
      this.container.setVisibility(View.GONE);
      updateHeight();
    }
    this.titleView.setText(textProvider.getTitle(this.resources));
    String str = textProvider.getActionLabel(this.resources);
    if (str != null) {
      this.actionButton.setText(str);
      this.actionButton.setVisibility(View.VISIBLE);
      this.actionButton.setFocusable(true);
      this.actionButton.setOnClickListener(this.actionClickListener);
    } else {
      this.actionButton.setVisibility(View.GONE);
    }
    // Always starts from the hidden offset, so a repeat show slides up from the bottom again.
    this.container.setTranslationY((float) this.targetTranslation);
    animateIn();
  }

  /**
   * Update the height of the bottombar layout.
   */
  public final void updateHeight() {
    // Example: baseHeight 48 and leftOverlayPx 20 give 68 when visibleState is false, and 48 when
    // it is true.
    this.contentHeight = this.visibleState.getValue().booleanValue() ? 0 : this.pageSource.getValue().leftOverlayPx;
    this.targetTranslation = this.baseHeight + this.contentHeight;
    this.container.getLayoutParams().height = this.targetTranslation;
    this.container.setTranslationY((float) this.targetTranslation);
    this.container.requestLayout();
  }

  /**
   * Animates the bottombar coming into view.
   */
  public final void animateIn() {
    // Cancelling both first keeps a running hide or height change from fighting the slide to 0.
    this.heightAnimator.cancel();
    this.slideAnimator.cancel();
    ValueAnimator valueAnimator = this.slideAnimator;
    float[] fArr = new float[2];
    fArr[0] = this.container.getTranslationY();
    fArr[1] = 0.0f;
    valueAnimator.setFloatValues(fArr);
    this.slideAnimator.start();
  }
}
