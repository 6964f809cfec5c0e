package unnamed;

import android.view.View;

/**
 * Opens the entry shown on the details panel's top card when its thumbnail is tapped.
 */
final class OpenClickListener implements View.OnClickListener {
  private final CardBinder binder;

  OpenClickListener(CardBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void onClick(View view) {
    CardBinder.CardData data = binder.cardData;
    if (data != null && data.openAction != null) {
      data.openAction.run();
    }
  }
}
