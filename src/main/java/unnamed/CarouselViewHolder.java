/*
 * Holds the views of one carousel item and owns the pulse animation that marks a placeholder. The
 * basic constructor inflates the item layout, looks up its child views and builds an alpha pulse
 * on the highlight. The second constructor runs the first, then resizes the item, its text and its
 * margins from dimension resources for the alternate layout. The adapter and the binder both use
 * crossFade to switch between the highlight and the primary content. Callers start and cancel
 * pulseAnimator, and an update listener also cancels it once the item leaves its window.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

import java.util.concurrent.TimeUnit;

/**
 * Carousel view holder
 */

public final class CarouselViewHolder extends RecyclerView.ViewHolder {

  /**
   * Field initializers run after super(...) has assigned itemView, so these lookups see the
   * inflated layout; the same holds for the two divider fields.
   */
  public final View highlightView = Views.findView(itemView, 2131690247);
  public final ViewGroup primaryContainer;
  public final ViewGroup clickableContainer;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView thumbnailView;
  public final ImageView iconView;
  public final Animator pulseAnimator;
  private View bannerView;
  private View topDivider = Views.findView(itemView, 2131690250);
  private View bottomDivider = Views.findView(itemView, 2131690249);
  private ViewGroup contentContainer;
  private ViewGroup footerContainer;

  CarouselViewHolder(Context context, ViewGroup parent) {
    // The view is inflated without attaching it to parent, because RecyclerView attaches item
    // views itself.
    super(LayoutInflater.from(context).inflate(2130968821, parent, false));

    bannerView = Views.findView(itemView, 2131690248);
    primaryContainer = (ViewGroup) Views.findView(itemView, 2131690242);
    clickableContainer = (ViewGroup) Views.findView(itemView, 2131690243);
    contentContainer = (ViewGroup) Views.findView(itemView, 2131690244);
    titleView = (TextView) Views.findView(itemView, R.id.title);
    subtitleView = (TextView) Views.findView(itemView, 2131690245);
    thumbnailView = (ImageView) Views.findView(itemView, 2131689962);
    footerContainer = (ViewGroup) Views.findView(itemView, 2131690246);
    iconView = (ImageView) Views.findView(itemView, R.id.icon);

    final View view = this.highlightView;
    // With a one-cycle CycleInterpolator, each 1500 ms run starts and ends at alpha 1.0 and dips
    // to 0.2 along the way, so repeats join without a jump.
    Animator ofFloat = ObjectAnimator.ofFloat(view,
        View.ALPHA, 1.0F, 0.2F);
    ((ObjectAnimator) ofFloat).addListener(new LayerTypeListener(view));
    ValueAnimator valueAnimator = ((ObjectAnimator) ofFloat).setDuration(1500L);
    CycleInterpolator cycleInterpolator = new CycleInterpolator(1.0F);
    valueAnimator.setInterpolator(cycleInterpolator);
    // Pulse for about 30 seconds
    valueAnimator.setRepeatCount((int) TimeUnit.SECONDS.toMillis(30L) / 1500);
    valueAnimator.setRepeatMode(ValueAnimator.RESTART);
    // The update listener cancels the pulse once the item loses its window, so an off-screen
    // holder does not keep animating.
    valueAnimator.addUpdateListener(new PulseAnimationUpdater(this));

    this.pulseAnimator = valueAnimator;
  }

  CarouselViewHolder(Context context, ViewGroup parent, byte unused) {
    this(context, parent);

    // All nine dimensions are read up front and applied below. The first one sets the thumbnail
    // height, the banner height and the bottom divider's top margin.
    int dimensionPixelSize = this.itemView.getResources().getDimensionPixelSize(
        2131558880);
    int dimensionPixelSize2 = this.itemView.getResources().getDimensionPixelSize(
        2131558881);
    int dimensionPixelSize3 = this.itemView.getResources().getDimensionPixelSize(
        2131558879);
    int dimensionPixelSize4 = this.itemView.getResources().getDimensionPixelSize(
        2131558885);
    int dimensionPixelSize5 = this.itemView.getResources().getDimensionPixelSize(
        2131558887);
    int dimensionPixelSize6 = this.itemView.getResources().getDimensionPixelSize(
        2131558884);
    int dimensionPixelSize7 = this.itemView.getResources().getDimensionPixelSize(
        2131558883);
    int dimensionPixelSize8 = this.itemView.getResources().getDimensionPixelSize(
        2131558882);
    int dimensionPixelSize9 = this.itemView.getResources().getDimensionPixelSize(
        2131558886);

    View view = this.thumbnailView;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = dimensionPixelSize;

    view = this.itemView;
    layoutParams = view.getLayoutParams();
    layoutParams.width = dimensionPixelSize2;
    layoutParams.height = dimensionPixelSize3;

    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the sizes are applied as raw pixels, matching what
    // getDimensionPixelSize returns.
    this.titleView.setTextSize(0, dimensionPixelSize5);
    this.subtitleView.setTextSize(0, dimensionPixelSize6);

    view = this.footerContainer;
    if (view == null) {
      throw new NullPointerException();
    }
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // Layout params are set again only when the margin actually changes, which avoids a needless
    // layout request.
    if (marginLayoutParams.topMargin != dimensionPixelSize7) {
      marginLayoutParams.topMargin = dimensionPixelSize7;
      view.setLayoutParams(marginLayoutParams);
    }

    ViewMargins.setRightMargin(this.footerContainer, dimensionPixelSize8);

    view = this.titleView;
    // Clears the title's left and right padding while keeping its top and bottom padding.
    view.setPadding(0, view.getPaddingTop(), 0,
        view.getPaddingBottom());

    view = this.contentContainer;
    view.getLayoutParams().height = dimensionPixelSize4;
    view.setPadding(dimensionPixelSize9, view.getPaddingTop(),
        dimensionPixelSize9, view.getPaddingBottom());

    view = this.bannerView;
    view.getLayoutParams().height = dimensionPixelSize;

    view = this.topDivider;
    if (view == null) {
      throw new NullPointerException();
    }
    marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (marginLayoutParams.topMargin != dimensionPixelSize7) {
      marginLayoutParams.topMargin = dimensionPixelSize7;
      view.setLayoutParams(marginLayoutParams);
    }

    ViewMargins.setRightMargin(this.topDivider, dimensionPixelSize8);

    view = this.bottomDivider;
    if (view == null) {
      throw new NullPointerException();
    }
    marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (marginLayoutParams.leftMargin != dimensionPixelSize9) {
      marginLayoutParams.leftMargin = dimensionPixelSize9;
      view.setLayoutParams(marginLayoutParams);
    }

    // setMarginStart exists from API 17; the start margin is set to the same value as the left
    // margin, so right-to-left layouts get the same inset.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
      view = this.bottomDivider;
      if (view == null) {
        throw new NullPointerException();
      }
      marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      if (marginLayoutParams.getMarginStart() != dimensionPixelSize9) {
        marginLayoutParams.setMarginStart(dimensionPixelSize9);
        view.setLayoutParams(marginLayoutParams);
      }
    }

    view = this.bottomDivider;
    if (view == null) {
      throw new NullPointerException();
    }
    marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    if (marginLayoutParams.topMargin != dimensionPixelSize) {
      marginLayoutParams.topMargin = dimensionPixelSize;
      view.setLayoutParams(marginLayoutParams);
    }
  }

  static void crossFade(View showView, View hideView) {
    // Any fade still running on a view is cancelled first, so only the newest target alpha
    // applies.
    showView.animate().cancel();
    // The listener makes the view visible as soon as the fade-in starts, so a view left in a
    // non-visible state can appear as its alpha rises.
    showView.animate().alpha(1.0F).setListener(new ShowViewOnStartListener(showView)).start();

    hideView.animate().cancel();
    hideView.animate().alpha(0.0F).setListener(new FadeOutListener(hideView)).start();
  }

  /**
   * Receives the acted-on view and an adapter position; the click listener passes -1 when the
   * holder is detached.
   */
  static interface ItemActionListener {
    void onItemAction(View v, int position);
  }

}
