/*
 * Handles a tap on a carousel item by logging the click and opening the row's document through the
 * async task runner.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.ResourceSpec;

final class ItemClickHandler implements CarouselViewHolder.ItemActionListener {
  private CarouselViewBinder binder;

  ItemClickHandler(CarouselViewBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onItemAction(View view, int position) {
    CarouselViewBinder carouselViewBinder = this.binder;
    CarouselRow row = (CarouselRow) view.getTag();
    // The row comes from the view tag set at bind time; placeholder rows and untagged views are
    // ignored.
    if (row != null && !row.isPlaceholder()) {
      carouselViewBinder.logItemEvent(2, position, row);
      DocumentOpenParams documentOpenParams = carouselViewBinder.dataSource;
      AccountId accountId = carouselViewBinder.accountId;
      ResourceSpec resourceSpec = new ResourceSpec(accountId, row.getId());
      AsyncTaskRunner asyncTaskRunner = documentOpenParams.settings;
      DocumentOpenTask documentOpenTask = new DocumentOpenTask(documentOpenParams, resourceSpec);
      // When touch exploration is on, the task is run with the background flag cleared.
      boolean runInBg = !AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context);
      asyncTaskRunner.execute(documentOpenTask, runInBg);
    }
  }
}
