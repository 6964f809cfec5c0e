/*
 * Floating drag handle for the current selection. It listens to selection changes to set its
 * visibility, layered background and count label, and to move and touch or drag events to drive a
 * DragShadowAnimator. setUp must run before it reacts to selection changes or animates, since
 * setUp creates the animator and registers the selection and move listeners; each constructor with
 * a defStyle or attribute set injects fields and registers with the touch dispatcher.
 * animateHandle moves dragState from NOT_DRAGGING to STARTING, and onChanged resets it to
 * NOT_DRAGGING. The shared WindowFrame's shown flag and bounds are updated together with the
 * handle's visibility.
 */
package com.google.android.apps.docs.doclist.selection.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.Lazy;

import javax.inject.Inject;

import unnamed.UiEventTracker;
import unnamed.ComponentUtils;
import unnamed.DragShadowAnimator;
import unnamed.DragStartRunnable;
import unnamed.DragStartRunnableAlt;
import unnamed.FlagPair;
import unnamed.FloatingHandleDragListener;
import unnamed.FloatingHandleRefresher;
import unnamed.HandleDismissRunnable;
import unnamed.HandleIntroController;
import unnamed.HandlePostRunnable;
import unnamed.HandleTouchListener;
import unnamed.IntroductionRunnable;
import unnamed.OverlayDragHelper;
import unnamed.SelectionCallback;
import unnamed.SelectionItemProvider;
import unnamed.SelectionModelHolder;
import unnamed.SelectionViewVisitor;
import unnamed.TouchDragTracker;
import unnamed.TouchEventDispatcher;
import unnamed.TrackerEvent;
import unnamed.TrackerEvents;
import unnamed.WindowFrame;
import unnamed.ImmutableList;
import unnamed.TrackerEventBuilder;

public class FloatingHandleView extends RelativeLayout implements
    SelectionModelListener<EntrySpec>, MoveDetector.MoveListener,
    TouchEventDispatcher.TouchEventListener {

  /**
   * Built once in the static block below, from the builder's impression code.
   */
  public static final TrackerEvent TRACKER_EVENT;
  public final MoveDetector moveDetector = new MoveDetector();
  public final OnTouchListener touchListener = new HandleTouchListener(this);
  public final Runnable hideRunnable = new HandleDismissRunnable(this);
  public final Runnable showRunnable = new IntroductionRunnable(this);
  public final Runnable dropRunnable = new HandlePostRunnable(this);
  @Inject public SelectionModelHolder selectionHolder;
  @Inject public SelectionItemProvider selectionState;
  @Inject public Lazy<SelectionCallback> presenterProvider;
  @Inject public TouchEventDispatcher dragHandlerRegistry;
  @Inject public TouchDragTracker accessibilityHelper;
  @Inject public UiEventTracker eventBus;
  @Inject public HandleIntroController dragShadowHandler;
  @Inject public WindowFrame dropHandler;
  /**
   * Set in setUp; DragSession reads it, so a session must be created after setUp.
   */
  public SelectionOverlayLayout overlayLayout;
  public TextView countText = null;
  public DragSession dragSession;
  public DragState dragState = DragState.NOT_DRAGGING;
  public boolean dragEnabled;
  public DragShadowAnimator dragAnimator;
  private Runnable showAnimationRunnable = new DragStartRunnable(this);
  private Runnable hideAnimationRunnable = new DragStartRunnableAlt(this);
  private Runnable layoutRunnable = new FloatingHandleRefresher(this);

  static {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 1721;
    TRACKER_EVENT = builder.build();
  }

  public FloatingHandleView(Context context) {
    this(context, null);
  }

  public FloatingHandleView(Context context, AttributeSet attr) {
    super(context, attr);
    ComponentUtils.getComponent(SelectionViewVisitor.class, getContext()).visitFloatingHandle(this);
    dragHandlerRegistry.listeners.add(this);
  }

  public FloatingHandleView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
    ComponentUtils.getComponent(SelectionViewVisitor.class, getContext()).visitFloatingHandle(this);
    dragHandlerRegistry.listeners.add(this);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Posted so the refresh runs after the current layout pass completes.
    post(layoutRunnable);
  }

  public void setUp(SelectionOverlayLayout overlayLayout, ImageView dragShadow) {
    // Checked before any listener is registered, so a null overlay leaves no partial registration.
    checkNotNull(overlayLayout);
    countText = (TextView) findViewById(R.id.count);
    checkNotNull(countText);
    moveDetector.listeners.add(this);
    setOnTouchListener(touchListener);
    selectionHolder.model.addListener(this);
    this.overlayLayout = checkNotNull(overlayLayout);
    overlayLayout.setOnDragListener(new FloatingHandleDragListener(this));

    Context context = getContext();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm;

    // Uses the Activity's window manager when available, otherwise the system service, only to
    // read the display width.
    if (context instanceof Activity) {
      wm = ((Activity) context).getWindowManager();
    } else {
      wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    // The screen width is what isFlungOffScreen compares the shadow against.
    this.dragAnimator = new DragShadowAnimator(dragShadow, this, displayMetrics.widthPixels);
  }

  private static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Starts the handle animation unless a drag is already in progress.
   *
   * @param discreteMove selects which of the two animation runnables is used.
   */
  public final void animateHandle(final boolean discreteMove) {
    // Does nothing while a drag is starting or in progress.
    if (dragState.equals(DragState.NOT_DRAGGING)) {
      setVisibility(INVISIBLE);
      // Equivalent to !discreteMove || selectedCount == 1, so a discrete move with several items
      // selected takes the else branch.
      if ((discreteMove && selectionHolder.model.getSelectedCount() == 1)
          || !discreteMove) {
        if (dragAnimator != null) {
          dragAnimator.shadowView.clearAnimation();
        }
        // Marked STARTING before the runnable runs, so onMove and later calls do not start a
        // second animation.
        dragState = DragState.STARTING;
        Runnable startAnimationRunnable = discreteMove ? showAnimationRunnable : hideAnimationRunnable;
        startAnimationRunnable.run();
      } else if (dragAnimator != null) {
        boolean wasDragging = !dragState.equals(DragState.NOT_DRAGGING);
        Runnable endAnimationRunnable = discreteMove ? showAnimationRunnable : hideAnimationRunnable;
        dragAnimator.stopAnimation();
        dragAnimator.shadowView.setX(dragAnimator.handleView.getX());
        dragAnimator.shadowView.setY(dragAnimator.handleView.getY());
        dragAnimator.shadowView.setScaleX(1.0F);
        dragAnimator.shadowView.setScaleY(1.0F);
        // Example: with lastX 500, handle x 100 and touchPoint.x 40, deltaX is 500 - 100 - 40 /
        // 0.8 = 350.
        float deltaX = dragAnimator.lastX - dragAnimator.handleView.getX()
            - dragAnimator.touchPoint.x / 0.8F;
        float deltaY = dragAnimator.lastY - dragAnimator.handleView.getY()
            - dragAnimator.touchPoint.y / 0.8F;
        dragAnimator.animateTo(deltaX, deltaY, wasDragging ? 1.0F : 0.3F, 1.0F, 0.8F,
            endAnimationRunnable);
      }
    }
  }

  /** Whether the shadow was moved fast enough horizontally to leave the screen on either side. */
  public final boolean isFlungOffScreen() {
    // The velocity threshold applies in both directions, since the absolute value is compared.
    if (dragAnimator != null && Math.abs(dragAnimator.velocityX) > 300.0F) {
      dragAnimator.shadow.onProvideShadowMetrics(
          dragAnimator.shadowSize, dragAnimator.touchPoint);
      // Example: with screenWidth 1080, lastX 1000, touchPoint.x 50 and shadow width 200, left is
      // 950 and the right edge is 1150, which exceeds 1080, so the method returns true.
      float left = dragAnimator.lastX - dragAnimator.touchPoint.x;
      return left < 0.0F || left + dragAnimator.shadowSize.x > dragAnimator.screenWidth;
    }
    return false;
  }

  @Override
  public final void handleDragEvent(DragEvent dragEvent) {
    // Only location updates move the shadow; other drag actions are ignored here.
    if (dragEvent.getAction() == DragEvent.ACTION_DRAG_LOCATION) {
      if (dragAnimator != null) {
        dragAnimator.updatePosition(dragEvent.getX(), dragEvent.getY());
      }
    }
  }

  @Override
  public final void handleTouchEvent(MotionEvent motionEvent) {
    if (dragAnimator != null) {
      dragAnimator.updatePosition(motionEvent.getX(), motionEvent.getY());
      // The drop check only applies while dragState is STARTING.
      if (dragState.equals(DragState.STARTING)) {
        // Only a real ACTION_UP or ACTION_CANCEL triggers the drop while starting.
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
          // The finger lifted or the gesture was cancelled, so run the drop code.
          dropRunnable.run();
        }
      }
    }
  }

  @Override
  public final void onChanged(ImmutableList<ChangeSpec<EntrySpec>> changeSpecs) {
    // When the model is not all-trashed, the handle hides and the window frame is cleared, whether
    // or not setUp has run.
    if (!selectionHolder.model.isAllTrashed()){
      setVisibility(INVISIBLE);
      dropHandler.shown = false;
      dropHandler.bounds.set(new Rect());
      dropHandler.displayProvider.post(new FlagPair(true, true));
    } else if (dragAnimator != null) {
      setVisibility(VISIBLE);
      // With no items the handle hides and its label is emptied, just as when the model is not
      // all-trashed.
      if (selectionHolder.getItems().isEmpty()) {
        setVisibility(INVISIBLE);
        countText.setText("");
        dropHandler.shown = false;
        dropHandler.bounds.set(new Rect());
        dropHandler.displayProvider.post(new FlagPair(true, true));
      } else {
        setVisibility(VISIBLE);
        clearAnimation();
        dropHandler.shown = true;
        dropHandler.bounds.set(new Rect());
        dropHandler.displayProvider.post(new FlagPair(true, false));
        int selectedCount = selectionHolder.model.getSelectedCount();
        Drawable background = getBackground();
        if (background instanceof LayerDrawable) {
          LayerDrawable stack = (LayerDrawable) background;
          if (stack.getNumberOfLayers() >= 2) {
            Drawable first = stack.getDrawable(0);
            Drawable second = stack.getDrawable(1);

            Drawable[] drawables = {first, second};
            // The first two background layers mark the selection size: one item or fewer hides
            // both, exactly two shows only the second, and three or more shows both.
            if (selectedCount <= 1) {
              setAlphaAll(0, drawables);
            } else {
              if (selectedCount == 2) {
                Drawable[] firstArr = {first};
                setAlphaAll(0, firstArr);
                Drawable[] secondArr = {second};
                setAlphaAll(255, secondArr);
              } else {
                setAlphaAll(255, drawables);
              }
            }
          }
        }
        // Plural resources pick the wording from selectedCount, and the count itself fills the
        // placeholder.
        final String itemsSelectedCountText = getResources().getQuantityString(
            R.plurals.cab_selected_count, selectedCount, selectedCount);
        final String cdText = getResources().getQuantityString(
            R.plurals.drag_handle_content_description, selectedCount, selectedCount);
        countText.setText(itemsSelectedCountText);
        countText.setContentDescription(cdText);
        presenterProvider.get().execute();
      }
      // Any selection change after setUp cancels a pending start, returning the handle to
      // NOT_DRAGGING.
      dragState = DragState.NOT_DRAGGING;
      clearAnimation();
    }
  }

  private static void setAlphaAll(int i, Drawable... on) {
    for (Drawable drawable : on) {
      drawable.setAlpha(i);
    }
  }

  public enum DragState {
    NOT_DRAGGING,
    STARTING,
    DRAGGING;
  }

  /**
   * Holds the drag helper for one drag; its drop callback runs the same dropRunnable used by
   * handleTouchEvent.
   */
  public final class DragSession {
    public final OverlayDragHelper shadowBuilder;

    public boolean wasDragging = false;

    public DragSession() {
      shadowBuilder = new OverlayDragHelper(overlayLayout, overlayLayout.listContainer);
      shadowBuilder.dropCallback = dropRunnable;
    }
  }

  @Override
  public final void onMove() {
    if (dragState.equals(DragState.NOT_DRAGGING)) {
      animateHandle(false);
    }
  }

 /**
  * An Activity holder
  */
  public static final class ActivityHolder {
    public final Activity activity;

    @Inject
    public ActivityHolder(Activity activity) {
      this.activity = activity;
    }
  }
}
