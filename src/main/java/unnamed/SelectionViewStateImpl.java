/*
 * Binds the selection controls of one list row to the selection model and animates them as the row
 * changes state. bindItem does the full setup for a recycled holder: it records visibility, wires
 * click and long-click listeners, picks the type icon, and sets visibility for the state derived
 * from the model. bindHolder is the cheap refresh: it recomputes that state and, only when it
 * differs from the one stored on the holder, updates visibility and plays the matching shrink or
 * show step. Once their animations finish, the click listeners call viewStateCallback.onBind to
 * request a rebind.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.color.Color;

import java.util.Iterator;

public final class SelectionViewStateImpl
  implements SelectionViewState
{
  /**
   * Shared event logged after a long press sets selection, unless the selection model reports all
   * items trashed.
   */
  public static final TrackerEvent selectionEvent;
  public final CachedSelectionModel selectionManager;
  /**
   * Notified with a holder when a click or long-click flow finishes, so the owner can bind that
   * row again.
   */
  public final SelectionViewState.ViewHolderListener viewStateCallback;
  public final SelectionAnimationHelper handleController;
  public final UiEventTracker eventLogger;
  private Context context;
  private ItemActionConfig itemHolder;
  private FolderColorResolver colorResolver;
  private SelectionViewState.ViewStateRenderer viewStateListener;
  
  static
  {
    TrackerEventBuilder.Builder localBuilder = new TrackerEventBuilder.Builder();
    localBuilder.impressionCode = 1720;
    selectionEvent = localBuilder.build();
  }
  
  /**
   * Every argument except the item action config is checked for null, so a missing dependency
   * fails at construction.
   */
  SelectionViewStateImpl(CachedSelectionModel paramSelectionModel, ItemActionConfig paramItemActionConfig, SelectionViewState.ViewHolderListener paramViewHolderListener, SelectionAnimationHelper paramSelectionAnimationHelper, SelectionViewState.ViewStateRenderer paramViewStateRenderer, Context paramContext, UiEventTracker paramActivityTracker2, FolderColorResolver paramFolderColorResolver)
  {
    if (paramSelectionModel == null) {
      throw new NullPointerException();
    }
    this.selectionManager = paramSelectionModel;
    this.itemHolder = paramItemActionConfig;
    if (paramViewHolderListener == null) {
      throw new NullPointerException();
    }
    this.viewStateCallback = paramViewHolderListener;
    if (paramSelectionAnimationHelper == null) {
      throw new NullPointerException();
    }
    this.handleController = paramSelectionAnimationHelper;
    if (paramViewStateRenderer == null) {
      throw new NullPointerException();
    }
    this.viewStateListener = paramViewStateRenderer;
    if (paramContext == null) {
      throw new NullPointerException();
    }
    this.context = paramContext;
    if (paramActivityTracker2 == null) {
      throw new NullPointerException();
    }
    this.eventLogger = paramActivityTracker2;
    if (paramFolderColorResolver == null) {
      throw new NullPointerException();
    }
    this.colorResolver = paramFolderColorResolver;
  }
  
  /**
   * Shrinks a handle view to zero scale on both axes. If its companion view is already INVISIBLE,
   * the scale is set at once with no animation. Otherwise, X and Y animators run together, each
   * with a LayerTypeListener on the handle, a duration from an integer resource, and a
   * HandleAnimationListener holding the companion. The combined animator is handed to the holder
   * through onAnimationStart, not started here.
   */
  private static void animateHandleScale(SelectionViewState.ViewHolder paramViewHolder, View handleView, View companionView)
  {
    if (companionView.getVisibility() == View.INVISIBLE)
    {
      handleView.setScaleX(0.0F);
      handleView.setScaleY(0.0F);
    }
    else
    {
      float[] arrayOfFloat1 = { 0.0F };
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(handleView, View.SCALE_X, arrayOfFloat1);
      scaleXAnimator.addListener(new LayerTypeListener(handleView));
      AlphaAnimations.AnimatorBuilder localBuilder1 = new AlphaAnimations.AnimatorBuilder(scaleXAnimator);
      float[] arrayOfFloat2 = { 0.0F };
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(handleView, View.SCALE_Y, arrayOfFloat2);
      scaleYAnimator.addListener(new LayerTypeListener(handleView));
      AlphaAnimations.AnimatorBuilder localBuilder2 = localBuilder1.with(scaleYAnimator);
      localBuilder2.duration = handleView.getResources().getInteger(17694720);
      localBuilder2.listener = new HandleAnimationListener(companionView);
      paramViewHolder.onAnimationStart(localBuilder2.build());
    }
  }
  
  /**
   * For HIDDEN, the action and drag handle views get the visibility passed as 4, and each item
   * view gets back the value stored in visibilityBackup; an item view with no stored value is left
   * as it is.
   */
  private static void updateVisibility(SelectionViewState.ViewHolder paramViewHolder, SelectionViewState.ViewState paramViewState)
  {
    if (paramViewState.equals(SelectionViewState.ViewState.HIDDEN))
    {
      View[] arrayOfView = new View[2];
      arrayOfView[0] = paramViewHolder.actionView;
      arrayOfView[1] = paramViewHolder.dragHandleView;
      SelectionViewState.ViewHolder.setVisibilityAll(4, arrayOfView);
      Iterator localIterator = paramViewHolder.itemViews.iterator();
      while (localIterator.hasNext())
      {
        View localView = (View)localIterator.next();
        Integer savedVisibility = paramViewHolder.visibilityBackup.get(localView);
        if (savedVisibility != null) {
          localView.setVisibility(savedVisibility);
        }
      }
    }
    else
    {
      // Any other state shows the action and drag handle views only when selection is not already
      // active. It then turns every VISIBLE item view INVISIBLE, which keeps its layout space, and
      // GONE item views stay GONE.
      if (!paramViewHolder.selectionActive)
      {
        View[] arrayOfView = new View[2];
        arrayOfView[0] = paramViewHolder.actionView;
        arrayOfView[1] = paramViewHolder.dragHandleView;
        SelectionViewState.ViewHolder.setVisibilityAll(0, arrayOfView);
      }
      Iterator localIterator = paramViewHolder.itemViews.iterator();
      while (localIterator.hasNext())
      {
        View localView = (View)localIterator.next();
        if (localView.getVisibility() == View.VISIBLE) {
          localView.setVisibility(View.INVISIBLE);
        }
      }
    }
  }
  
  /**
   * Undoes animateHandleScale by returning the checkbox and title to full scale, since a reused
   * holder would otherwise show them at zero size; null views are skipped.
   */
  private static void resetScale(SelectionViewState.ViewHolder paramViewHolder)
  {
    View[] arrayOfView = new View[2];
    arrayOfView[0] = paramViewHolder.activeViews.checkbox;
    arrayOfView[1] = paramViewHolder.activeViews.title;
    for (int i = 0; i < 2; i++)
    {
      View localView = arrayOfView[i];
      if (localView != null)
      {
        localView.setScaleX(1.0F);
        localView.setScaleY(1.0F);
      }
    }
  }
  
  /**
   * The count badge is GONE for ordinal 0 and VISIBLE for ordinals 1 to 3. A missing badge is
   * skipped, and any other ordinal throws an AssertionError naming the state.
   */
  private static void setPrimaryVisibility(SelectionViewState.ViewHolder paramViewHolder, SelectionViewState.ViewState paramViewState)
  {
    switch (paramViewState.ordinal())
    {
    case 0: 
      {
        View[] arrayOfView = new View[1];
        arrayOfView[0] = paramViewHolder.activeViews.countBadge;
        for (int i = 0; i <= 0; i++)
        {
          View localView = arrayOfView[i];
          if (localView != null) {
            localView.setVisibility(View.GONE);
          }
        }
        break;
      }
    case 1: 
    case 2: 
    case 3: 
      {
        View[] arrayOfView = new View[1];
        arrayOfView[0] = paramViewHolder.activeViews.countBadge;
        for (int i = 0; i <= 0; i++)
        {
          View localView = arrayOfView[i];
          if (localView != null) {
            localView.setVisibility(View.VISIBLE);
          }
        }
        break;
      }
    default: 
      {
        String str = String.valueOf(paramViewState);
        throw new AssertionError(new StringBuilder(18 + String.valueOf(str).length()).append("Unexpected state: ").append(str).toString());
      }
    }
  }
  
  /**
   * Same as the ordinal 1 to 3 branch of setPrimaryVisibility, with no state check.
   */
  private static void showPrimaryHandles(SelectionViewState.ViewHolder paramViewHolder)
  {
    View[] arrayOfView = new View[1];
    arrayOfView[0] = paramViewHolder.activeViews.countBadge;
    for (int i = 0; i <= 0; i++)
    {
      View localView = arrayOfView[i];
      if (localView != null) {
        localView.setVisibility(View.VISIBLE);
      }
    }
  }
  
  /**
   * Takes the state the row is leaving. Leaving ordinal 1 or 2 shrinks both handle pairs away
   * between onUnbind and onRecycle: the checkbox is paired with the background, and the title with
   * the badge. Leaving 0 or 3 animates nothing; bindItem leaves badge and background GONE in those
   * states.
   */
  private static void updateSecondaryHandles(SelectionViewState.ViewHolder paramViewHolder, SelectionViewState.ViewState paramViewState)
  {
    switch (paramViewState.ordinal())
    {
    case 0: 
    case 3: 
      break;
    case 1: 
    case 2: 
      {
        paramViewHolder.onUnbind();
        SelectionViewState.ViewHolder.ActionViews localActionViews = paramViewHolder.activeViews;
        animateHandleScale(paramViewHolder, localActionViews.checkbox, localActionViews.background);
        animateHandleScale(paramViewHolder, localActionViews.title, localActionViews.badge);
        paramViewHolder.onRecycle();
        break;
      }
    default: 
      {
        String str = String.valueOf(paramViewState);
        throw new AssertionError(new StringBuilder(18 + String.valueOf(str).length()).append("Unexpected state: ").append(str).toString());
      }
    }
  }
  
  @Override
  public final void bindHolder(SelectionViewState.ViewHolder paramViewHolder)
  {
    // Only a row whose icon view is VISIBLE is refreshed; otherwise nothing changes, including the
    // stored viewState.
    if (paramViewHolder.iconView.getVisibility() == View.VISIBLE)
    {
      SelectionItem localSelectionItem = paramViewHolder.selectedItem;
      SelectionViewState.ViewState localPreviousState = paramViewHolder.viewState;
      SelectionViewState.ViewState localViewState = SelectionViewState.ViewState.getViewState(this.selectionManager, localSelectionItem);
      // Equal states return early, so refreshing an unchanged row costs only the state lookup.
      if (!localPreviousState.equals(localViewState))
      {
        updateVisibility(paramViewHolder, localViewState);
        setPrimaryVisibility(paramViewHolder, localViewState);
        this.viewStateListener.render(paramViewHolder.iconView, localViewState, localSelectionItem.canShare);
        if (localViewState == null) {
          throw new NullPointerException();
        }
        paramViewHolder.viewState = localViewState;
        switch (localViewState.ordinal())
        {
        // Example: moving from ordinal 1 to ordinal 0 passes 1 to updateSecondaryHandles, which
        // shrinks the checkbox and title away; moving from 3 to 0 changes nothing here.
        case 0: 
          updateSecondaryHandles(paramViewHolder, localPreviousState);
          break;
        case 1: 
          switch (localPreviousState.ordinal())
          {
          case 0: 
          case 2: 
            resetScale(paramViewHolder);
            // Coming from state 0, 2 or 3 shows the badge.
            paramViewHolder.activeViews.background.setVisibility(View.INVISIBLE);
            paramViewHolder.activeViews.badge.setVisibility(View.VISIBLE);
            showPrimaryHandles(paramViewHolder);
            break;
          case 1: 
            break;
          case 3: 
            resetScale(paramViewHolder);
            paramViewHolder.activeViews.background.setVisibility(View.INVISIBLE);
            paramViewHolder.activeViews.badge.setVisibility(View.VISIBLE);
            showPrimaryHandles(paramViewHolder);
            break;
          default: 
            {
              String str = String.valueOf(localPreviousState);
              throw new AssertionError(new StringBuilder(18 + String.valueOf(str).length()).append("Unexpected state: ").append(str).toString());
            }
          }
          break;
        // Entering ordinal 2 mirrors entering 1 with background and badge swapped: scales are
        // reset, the background is VISIBLE, the badge INVISIBLE, and the count badge is shown.
        case 2: 
          switch (localPreviousState.ordinal())
          {
          case 0: 
          case 1: 
          case 3: 
            resetScale(paramViewHolder);
            paramViewHolder.activeViews.background.setVisibility(View.VISIBLE);
            paramViewHolder.activeViews.badge.setVisibility(View.INVISIBLE);
            showPrimaryHandles(paramViewHolder);
            break;
          case 2: 
            break;
          default: 
            {
              String str = String.valueOf(localPreviousState);
              throw new AssertionError(new StringBuilder(18 + String.valueOf(str).length()).append("Unexpected state: ").append(str).toString());
            }
          }
          break;
        case 3: 
          updateSecondaryHandles(paramViewHolder, localPreviousState);
          break;
        default: 
          {
            String str = String.valueOf(localPreviousState);
            throw new AssertionError(new StringBuilder(18 + String.valueOf(str).length()).append("Unexpected state: ").append(str).toString());
          }
        }
      }
    }
  }
  
  @Override
  public final void bindItem(SelectionViewState.ViewHolder paramViewHolder, SelectionItem paramSelectionItem, int itemPosition, Kind paramKind, String fileName, boolean isShortcut, ColorSpec paramColorSpec, String mimeType)
  {
    if (paramViewHolder == null) {
      throw new NullPointerException();
    }
    // Runs before updateVisibility below, which may turn item views INVISIBLE.
    paramViewHolder.saveVisibility();
    paramViewHolder.bind(this.itemHolder, paramSelectionItem, itemPosition);
    SelectionViewState.ViewState localViewState = SelectionViewState.ViewState.getViewState(this.selectionManager, paramSelectionItem);
    if (localViewState == null) {
      throw new NullPointerException();
    }
    paramViewHolder.viewState = localViewState;
    // One listener is shared by the icon, checkbox and title, so a long press on any of them
    // behaves the same.
    LongClickListener localLongClickListener = new LongClickListener(paramSelectionItem, paramViewHolder);
    paramViewHolder.iconView.setOnLongClickListener(localLongClickListener);
    paramViewHolder.activeViews.checkbox.setOnLongClickListener(localLongClickListener);
    paramViewHolder.activeViews.title.setOnLongClickListener(localLongClickListener);
    boolean selectable;
    // Example: canShare true with canDelete false gives true, while canShare false or canDelete
    // true gives false.
    if (paramSelectionItem.canShare && !paramSelectionItem.canDelete) {
      selectable = true;
    } else {
      selectable = false;
    }
    paramViewHolder.onSelectionChanged(selectable);
    // The checkbox listener starts the pre-draw animation, while the title listener deselects an
    // already selected item with a floating handle.
    ClickListener localSelectListener = new ClickListener(paramViewHolder, true);
    ClickListener localDragListener = new ClickListener(paramViewHolder, false);
    paramViewHolder.activeViews.checkbox.setOnClickListener(localSelectListener);
    paramViewHolder.activeViews.title.setOnClickListener(localDragListener);
    // A recycled holder may keep the zero scale left by animateHandleScale, so full scale is
    // restored before visibility is set.
    resetScale(paramViewHolder);
    updateVisibility(paramViewHolder, localViewState);
    if (paramViewHolder.activeViews.countBadge != null)
    {
      int iconResId = IconResolver.resolveIcon(paramKind, mimeType, isShortcut);
      // Collections get a drawable passed through ColorSpec.mutateDrawable, with a lighting filter
      // from the resolved color and Color.DEFAULT as fallback. Other kinds use the plain resource
      // and clear the filter, so a tint from an earlier collection bound to this holder does not
      // remain.
      if (Kind.COLLECTION.equals(paramKind))
      {
        Resources localResources = this.context.getResources();
        int tintResId = this.colorResolver.resolveColor(paramColorSpec, Color.DEFAULT).colorResId;
        paramViewHolder.activeViews.countBadge.setImageDrawable(ColorSpec.mutateDrawable(localResources, localResources.getDrawable(iconResId), isShortcut));
        paramViewHolder.activeViews.countBadge.setColorFilter(ColorSpec.lightingFilter(localResources.getColor(tintResId)));
      }
      else
      {
        paramViewHolder.activeViews.countBadge.setImageResource(iconResId);
        paramViewHolder.activeViews.countBadge.setColorFilter(null);
      }
      setPrimaryVisibility(paramViewHolder, localViewState);
    }
    this.viewStateListener.render(paramViewHolder.iconView, localViewState, paramSelectionItem.canShare);
    // Sets badge and background directly for the initial state, without animation. Ordinals 0 and
    // 3 hide both as GONE, and 1 and 2 show one and keep the other's space as INVISIBLE. Any other
    // ordinal leaves them unchanged.
    switch (localViewState.ordinal())
    {
    case 0: 
    case 3: 
      paramViewHolder.activeViews.badge.setVisibility(View.GONE);
      paramViewHolder.activeViews.background.setVisibility(View.GONE);
      break;
    case 1: 
      paramViewHolder.activeViews.badge.setVisibility(View.VISIBLE);
      paramViewHolder.activeViews.background.setVisibility(View.INVISIBLE);
      break;
    case 2: 
      paramViewHolder.activeViews.background.setVisibility(View.VISIBLE);
      paramViewHolder.activeViews.badge.setVisibility(View.INVISIBLE);
      break;
    default: 
      break;
    }
    // Both content descriptions come from format string resources filled with the kind's title and
    // the file name, so accessibility services name each handle per item.
    String kindTitle = this.context.getString(KindTitleMap.getTitleResId(paramKind));
    paramViewHolder.activeViews.checkbox.setContentDescription(this.context.getString(2131887519, new Object[] { kindTitle, fileName }));
    paramViewHolder.activeViews.title.setContentDescription(this.context.getString(2131887520, new Object[] { kindTitle, fileName }));
  }
  
  /**
   * isSelectHandle picks between the checkbox behaviour and the title behaviour for one holder.
   */
  final class ClickListener
    implements OnClickListener
  {
    public final SelectionViewState.ViewHolder holder;
    private boolean isSelectHandle;
    
    ClickListener(SelectionViewState.ViewHolder paramViewHolder, boolean paramBoolean)
    {
      this.isSelectHandle = paramBoolean;
      this.holder = paramViewHolder;
    }
    
    final SelectionViewStateImpl owner()
    {
      return SelectionViewStateImpl.this;
    }
    
    @Override
    public final void onClick(View paramView)
    {
      ListenableFuture localFuture;
      // The checkbox path always gets its future from startPreDrawAnimation. The title path acts
      // only on a selected item: it deselects the item through the helper's selection context and
      // inflates the floating handle layout with no parent. It then finds the FloatingHandleView
      // and its anchor in the activity, defers the move to a pre-draw listener on the icon, and
      // completes at once. An unselected item yields a null future, so no rebind is scheduled.
      if (this.isSelectHandle)
      {
        localFuture = SelectionViewStateImpl.this.handleController.startPreDrawAnimation(this.holder);
      }
      else
      {
        CachedSelectionModel localSelectionModel = SelectionViewStateImpl.this.selectionManager;
        SelectionItem localSelectionItem = this.holder.selectedItem;
        if (localSelectionModel.delegate.isSelected(localSelectionItem))
        {
          SelectionAnimationHelper localHelper = SelectionViewStateImpl.this.handleController;
          SelectionViewState.ViewHolder localViewHolder = this.holder;
          localHelper.selectionContext.setItemSelected(localViewHolder.selectedItem, false);
          View localIconView = localViewHolder.iconView;
          View localFloatingView = LayoutInflater.from(localHelper.activity).inflate(2130968908, null);
          FloatingHandleView localHandleView = (FloatingHandleView)localHelper.activity.findViewById(2131690381);
          View localAnchorView = localHandleView.findViewById(2131690382);
          localIconView.getViewTreeObserver().addOnPreDrawListener(new FloatingHandlePreDrawListener(localHelper, localIconView, localAnchorView, localFloatingView, localViewHolder, localHandleView));
          localFuture = Futures.immediateFuture((Object)null);
        }
        else
        {
          localFuture = null;
        }
      }
      // The rebind runs on the main thread executor once the future completes, so view updates
      // stay on the UI thread.
      if (localFuture != null) {
        localFuture.addListener(new ClickCompletedRunnable(this), MainThreadUtils.mainExecutor);
      }
    }
  }
  
  /**
   * Long-press handler; it always returns true, consuming the press so no click follows.
   */
  final class LongClickListener
    implements OnLongClickListener
  {
    public final SelectionViewState.ViewHolder holder;
    private SelectionItem item;
    
    LongClickListener(SelectionItem paramSelectionItem, SelectionViewState.ViewHolder paramViewHolder)
    {
      this.item = paramSelectionItem;
      this.holder = paramViewHolder;
    }
    
    final SelectionViewStateImpl owner()
    {
      return SelectionViewStateImpl.this;
    }
    
    public final boolean onLongClick(View paramView)
    {
      FloatingHandleView localHandleView = (FloatingHandleView)paramView.getRootView().findViewById(2131690381);
      // If the model reports all items trashed and this item is not selected, the press only
      // starts the pre-draw animation and schedules a rebind. It also resets the floating handle's
      // drag tracker to its start point with this handle active, and selection stays unchanged.
      if (SelectionViewStateImpl.this.selectionManager.delegate.isAllTrashed())
      {
        if (!SelectionViewStateImpl.this.selectionManager.delegate.isSelected(this.item))
        {
          SelectionViewStateImpl.this.handleController.startPreDrawAnimation(this.holder).addListener(new LongClickCompletedRunnable(this), MainThreadUtils.mainExecutor);
          TouchDragTracker localDragState = localHandleView.accessibilityHelper;
          if (localHandleView == null) {
            throw new NullPointerException();
          }
          localDragState.activeHandle = localHandleView;
          localDragState.dragX = localDragState.startX;
          localDragState.dragY = localDragState.startY;
          return true;
        }
      }
      // Every other case selects the item. Example: all items trashed with the item already
      // selected reaches here, selects it again and logs nothing; when not all are trashed,
      // selectionEvent is logged whatever the outcome.
      SelectionViewStateImpl.this.selectionManager.setItemSelected(this.item, true);
      if (!SelectionViewStateImpl.this.selectionManager.delegate.isAllTrashed())
      {
        UiEventTracker localTracker = SelectionViewStateImpl.this.eventLogger;
        TrackerEvent localEvent = SelectionViewStateImpl.selectionEvent;
        localTracker.tracker.trackEventWithParams(new TrackerSession(localTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), localEvent);
      }
      // Selection mode, the rebind and the handle animation follow only if the item is now
      // reported selected, so a refused selection leaves the UI as it was.
      if (SelectionViewStateImpl.this.selectionManager.delegate.isSelected(this.item))
      {
        SelectionViewStateImpl.this.selectionManager.setSelectionEnabled(true);
        SelectionViewStateImpl.this.viewStateCallback.onBind(this.holder);
        localHandleView.animateHandle(true);
      }
      return true;
    }
  }
}
