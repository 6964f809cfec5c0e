/*
 * Handles a long press on a carousel item by logging it and running a more-actions task for the
 * row's document, which is also given the pressed view.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.ResourceSpec;

final class ItemLongClickHandler implements CarouselViewHolder.ItemActionListener {
  private CarouselViewBinder binder;

  ItemLongClickHandler(CarouselViewBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onItemAction(View view, int position) {
    CarouselViewBinder carouselViewBinder = this.binder;
    CarouselRow row = (CarouselRow) view.getTag();
    // Same guard as for a click: placeholder rows and views without a row tag do nothing.
    if (row != null && !row.isPlaceholder()) {
      carouselViewBinder.logItemEvent(7, position, row);
      MoreActionsParams moreActionsParams = carouselViewBinder.thumbnailSource;
      AccountId accountId = carouselViewBinder.accountId;
      ResourceSpec resourceSpec = new ResourceSpec(accountId, row.getId());
      AsyncTaskRunner asyncTaskRunner = moreActionsParams.settings;
      MoreActionsTask moreActionsTask = new MoreActionsTask(moreActionsParams, resourceSpec, view);
      // When touch exploration is on, the background flag is false.
      boolean runInBg = !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context);
      asyncTaskRunner.execute(moreActionsTask, runInBg);
    }
  }
}
