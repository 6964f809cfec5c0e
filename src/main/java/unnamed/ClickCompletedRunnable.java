/*
 * Runnable that, once a click's animation future completes, asks the owning view state's callback
 * to bind the clicked row's holder again.
 */
package unnamed;

final class ClickCompletedRunnable
  implements Runnable
{
  private SelectionViewStateImpl.ClickListener listener;
  
  ClickCompletedRunnable(SelectionViewStateImpl.ClickListener paramClickListener)
  {
    this.listener = paramClickListener;
  }
  
  @Override
  public final void run()
  {
    this.listener.owner().viewStateCallback.onBind(this.listener.holder);
  }
}
