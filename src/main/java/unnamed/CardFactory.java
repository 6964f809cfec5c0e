/*
 * Template base for card factories. The final createViewDelegate gathers the inputs that every
 * card needs: a thumbnail size from the injected dimension provider and a relative date formatter
 * anchored at the clock's current reading. It then hands these, with the fragment, cursor spec,
 * listener and callbacks, to the subclass's createCard.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.format.Time;

import com.google.android.libraries.docs.images.Dimension;

/**
 * Base class for card creation.
 */
public abstract class CardFactory implements ViewDelegateFactory {

  private Context context;
  private Clock clock;
  private DocListFilterProvider dimensionFactory;

  public CardFactory(Context context, Clock clock, DocListFilterProvider dimensionFactory,
      UnifiedActionsHandler presenter) {
    this.context = context;
    this.clock = clock;
    this.dimensionFactory = dimensionFactory;
  }

  @Override
  public final ItemViewFactory createViewDelegate(
      Fragment fragment,
      DocListCursorSpec cursorSpec,
      ItemActionListener itemActionListener,
      ItemActionCallbacks.ItemActionCallbacksHolder callbacksHolder) {
    Resources resources = context.getResources();
    Dimension actualThumbnailSize = dimensionFactory.getDimension(resources);
    // The time is read once per delegate, so every relative date the returned factory formats is
    // measured from this moment, not from when a row is drawn.
    Time nowTime = new Time();
    nowTime.set(clock.read());
    RelativeDateFormatter relativeDateFormatter =
        new RelativeDateFormatter(context, nowTime);
    return createCard(
        fragment,
        cursorSpec,
        itemActionListener,
        callbacksHolder,
        relativeDateFormatter,
        actualThumbnailSize,
        2130968746);
  }

  protected abstract ItemViewFactory createCard(
      Fragment fragment,
      DocListCursorSpec cursorSpec,
      ItemActionListener itemActionListener,
      ItemActionCallbacks.ItemActionCallbacksHolder callbacksHolder,
      RelativeDateFormatter relativeDateFormatter,
      Dimension thumbnailDimension,
      int layoutResourceId);

}
