/*
 * Runnable scheduled after a long press's animation finishes; it asks the owning view state's
 * callback to bind that row's holder again.
 */
package unnamed;

final class LongClickCompletedRunnable
  implements Runnable
{
  private SelectionViewStateImpl.LongClickListener listener;
  
  LongClickCompletedRunnable(SelectionViewStateImpl.LongClickListener paramLongClickListener)
  {
    this.listener = paramLongClickListener;
  }
  
  @Override
  public final void run()
  {
    this.listener.owner().viewStateCallback.onBind(this.listener.holder);
  }
}
