/*
 * Raises NullPointerException when the owner's lazily supplied launcher is null; otherwise does
 * nothing.
 */
package unnamed;

final class NullCheckRunnable implements Runnable {
  private DocListControllerImpl owner;

  NullCheckRunnable(DocListControllerImpl owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (owner.lazyFilterManager.get() == null) {
      throw new NullPointerException();
    }
  }
}
