/*
 * Root overlay view that tracks a selection model, sliding the selection bar in or out and posting
 * spoken announcements as selection mode starts, the selected count changes and selection mode
 * ends. Each constructor asks the context's SelectionViewVisitor component to inject this view.
 * setUp must run after the children are inflated: it stores the model and presenter, looks up the
 * child views, attaches listeners, registers this view with the model and posts a
 * SelectionOverlayAttacher. onChanged ignores the change list and reads the model's current state,
 * so onAttachedToWindow can replay it with an empty list. lastCount is the state shared between
 * those calls.
 */
package com.google.android.apps.docs.doclist.selection.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionModel;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AlphaAnimations;
import unnamed.AutoScrollDownListener;
import unnamed.AutoScrollUpListener;
import unnamed.SelectionAnnounceTask;
import unnamed.AutoScroller;
import unnamed.ComponentUtils;
import unnamed.FolderDropController;
import unnamed.ImmutableList;
import unnamed.Interpolators;
import unnamed.LayerTypeListener;
import unnamed.SelectionBarClickConsumer;
import unnamed.OverlayHideListener;
import unnamed.OverlayShowListener;
import unnamed.RegularImmutableList;
import unnamed.SelectionModeListener;
import unnamed.SelectionOverlayAttacher;
import unnamed.SelectionViewVisitor;
import unnamed.ViewHolder;

/**
 * Root layout for the embedded view that is responsible for drawing the
 * selection view and handling user triggered selection changes.
 */
public class SelectionOverlayLayout extends RelativeLayout implements SelectionModelListener<EntrySpec> {

  /**
   * Filled by the visitor call in the constructors; onDetachedFromWindow uses its drop handler to
   * remove the banner.
   */
  @Inject
  public FolderDropController injectedController;

  public FloatingHandleView handleView;
  public View slidingView;
  public ViewHolder presenter;
  private View selectionCountView;
  private SelectionModel<EntrySpec, SelectionItem> selectionModel;
  /**
   * -1 means outside selection mode; zero or more is the count last announced, used by onChanged
   * to work out what to announce.
   */
  private int lastCount = -1;
  public AutoScroller toolbar;
  public ViewGroup listContainer;

  public SelectionOverlayLayout(Context context) {
    super(context);
    ComponentUtils.getComponent(SelectionViewVisitor.class, getContext()).visitSelectionOverlay(this);
  }

  public SelectionOverlayLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    ComponentUtils.getComponent(SelectionViewVisitor.class, getContext()).visitSelectionOverlay(this);
  }

  public SelectionOverlayLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    ComponentUtils.getComponent(SelectionViewVisitor.class, getContext()).visitSelectionOverlay(this);
  }

  /**
   * Returns at once if the view already has the target visibility. VISIBLE animates slidingView's
   * translationY from its height to 0, and INVISIBLE from 0 to its height; any other value, such
   * as GONE, starts nothing. For a bar 56 px tall, showing moves it from 56 to 0 over the
   * platform's short animation time.
   */
  private void animateToVisibility(int visibility) {
    if (visibility == getVisibility()) {
      return;
    }

    if (visibility == View.VISIBLE) {
      // Slide the bar up from below its own height.
      View view = slidingView;
      Animator slideAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, slidingView.getHeight(), 0.0F);
      // The LayerTypeListener is bound to the animated view itself.
      slideAnim.addListener(new LayerTypeListener(view));
      AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder((ObjectAnimator) slideAnim);
      builder.duration = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
      Context context = getContext();
      Interpolator interpolator;
      if (Interpolators.isLollipopOrAbove()) {
        interpolator = AnimationUtils.loadInterpolator(context, 17563662);
      } else {
        interpolator = new Interpolators.TableInterpolator(Interpolators.tableA, Interpolators.tableB);
      }
      builder.interpolator = interpolator;
      builder.listener = new OverlayShowListener(this);
      Animator showAnim = builder.build();
      // A zero delay makes the animation start as soon as start() is called.
      long delay = 0;

      showAnim.setStartDelay(delay);
      showAnim.start();
    } else if (visibility == View.INVISIBLE) {
      // Slide the bar down by its own height.
      View view = slidingView;
      Animator slideAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0F, slidingView.getHeight());
      slideAnim.addListener(new LayerTypeListener(view));
      AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder((ObjectAnimator) slideAnim);
      builder.duration = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
      Context context = getContext();
      Interpolator interpolator;
      if (Interpolators.isLollipopOrAbove()) {
        interpolator = AnimationUtils.loadInterpolator(context, 17563663);
      } else {
        interpolator = new Interpolators.TableInterpolator(Interpolators.tableC, Interpolators.tableD);
      }
      builder.interpolator = interpolator;
      builder.listener = new OverlayHideListener(this);
      Animator hideAnim = builder.build();
      long delay = 0;

      hideAnim.setStartDelay(delay);
      hideAnim.start();
    }

  }

  /**
   * Trace: entering with nothing selected turns lastCount from -1 to 0 and announces the start
   * after 100 ms. Selecting 3 announces 3 selected and sets lastCount to 3. Dropping to 1 gives 3
   * - 1 = 2 > 0, so 2 unselected is announced and then 1 selected, both after 150 ms. Leaving
   * resets lastCount to -1 and announces completion.
   */
  @Override
  public final void onChanged(
      ImmutableList<SelectionModelListener.ChangeSpec<EntrySpec>> changeSpecs) {
    if (selectionModel.isAllTrashed()) {
      new StringBuilder("selection model is visible: ").append(lastCount);
      int visibility;
      // With touch exploration on, the bar stays hidden even while the model takes this branch.
      if (AccessibilityUtils.isTouchExplorationEnabled(getContext())) {
        visibility = View.INVISIBLE;
      } else {
        visibility = View.VISIBLE;
      }
      animateToVisibility(visibility);
      int count = selectionModel.getSelectedCount();
      if (count == 0) {
        new StringBuilder("selection model is empty: ").append(lastCount);

        if (lastCount == -1) {
          // We are entering selection mode from outside without selecting
          // anything. Announce it only if we were not being in selection mode
          // just before
          lastCount = 0;
          postDelayed(new SelectionAnnounceTask(
              this, this, getResources().getString(R.string.activity_started_announce_text)), 100);
        }

        selectionCountView.setVisibility(View.INVISIBLE);

        // Stops any animation still running on the handle once nothing is selected.
        handleView.clearAnimation();

      } else {
        new StringBuilder("selection model is NOT empty: ").append(lastCount);

        selectionCountView.setVisibility(View.VISIBLE);
        new StringBuilder("size: ").append(count).append(" count: ").append(lastCount);

        if (lastCount - count > 0) {
          // Announce unselected items
          final String announceText = getResources().getQuantityString(
              R.plurals.activity_selection_counter_unselected_text, lastCount - count, lastCount - count);
          postDelayed(new SelectionAnnounceTask(this, this, announceText), 150);
        }

        if (lastCount != count) {
          // We have a new selection, announce selected items
          final String announceText = getResources().getQuantityString(
              R.plurals.activity_selection_counter_selected_text, count, count);
              lastCount = count;
          postDelayed(new SelectionAnnounceTask(this, this, announceText), 150);
        }
      }
    } else {
      new StringBuilder("selection model is NOT visible: ").append(lastCount);

      animateToVisibility(INVISIBLE);

      if (lastCount >= 0) {
        lastCount = -1;
        // Selection just closed, announce it
        postDelayed(new SelectionAnnounceTask(
            this, this, getResources().getString(R.string.activity_completed_announce_text)), 150);
      }
    }
  }

  /**
   * Before setUp, selectionModel is null and the replay is skipped. Afterwards, the empty change
   * list is enough because onChanged reads all its state from the model.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (selectionModel != null) {
      onChanged((ImmutableList) RegularImmutableList.EMPTY);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    injectedController.dropHandler.removeBanner();
  }

  /**
   * Throws NullPointerException for a null model or presenter; listContainer is stored as given,
   * even if null.
   */
  public void setUp(SelectionModel<EntrySpec, SelectionItem> selectionModel,
      ViewHolder presenter, ViewGroup listContainer) {

    if (selectionModel == null) {
      throw new NullPointerException();
    }
    this.selectionModel = selectionModel;
    if (presenter == null) {
      throw new NullPointerException();
    }
    this.presenter = presenter;
    this.listContainer = listContainer;

    slidingView = findViewById(R.id.selection_mode_bar);
    ImageView floatingView = (ImageView) findViewById(R.id.selection_mode_bar_transparent);
    handleView = (FloatingHandleView) findViewById(R.id.local_handle_view);
    selectionCountView = findViewById(R.id.selection_count_text);

    SelectionModeListener listener = new SelectionModeListener(this);

    // The bar gets its listener through a view tag, and its clicks go to a
    // SelectionBarClickConsumer.
    slidingView.setTag(2131689491, listener);
    slidingView.setOnClickListener(new SelectionBarClickConsumer());

    // Each scroll button is tagged with a listener built from this layout and that button.
    View scrollUp = findViewById(R.id.selection_scroll_up);
    AutoScrollUpListener scrollUpListener = new AutoScrollUpListener(this, scrollUp);
    scrollUp.setTag(2131689491, scrollUpListener);
    View scrollDown = findViewById(R.id.selection_scroll_down);
    AutoScrollDownListener scrollDownListener = new AutoScrollDownListener(this, scrollDown);
    scrollDown.setTag(2131689491, scrollDownListener);

    handleView.setUp(this, floatingView);
    // Registration comes after the view lookups because onChanged uses selectionCountView and
    // handleView.
    selectionModel.addListener(this);

    post(new SelectionOverlayAttacher(this));
  }
}
