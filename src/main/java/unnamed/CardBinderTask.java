package unnamed;

/**
 * Shows the card data the binder holds again: notifies the binder's observers.
 */
final class CardBinderTask implements Runnable {
  private final CardBinder binder;

  CardBinderTask(CardBinder binder) {
    this.binder = binder;
  }

  @Override
  public final void run() {
    binder.mObservable.notifyChanged();
  }
}
