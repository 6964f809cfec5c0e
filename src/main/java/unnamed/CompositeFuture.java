/*
 * Completes with the first success among the futures added to it. Each added future gets a
 * FutureListener on the direct executor: success calls set, which on first completion cancels
 * every tracked future with interruption. Failure removes the future from the list, and the
 * composite fails with that cause only when the removal leaves the list empty. The list is guarded
 * by this object's lock, and cancelAll copies it so the cancel calls run outside the lock.
 */
package unnamed;

import unnamed.MoreExecutors;

import java.util.ArrayList;
import java.util.List;

public final class CompositeFuture<V> extends AbstractFuture<V>{
	  private List<ListenableFuture<? extends V>> futures = new ArrayList();
	  
	  private final void cancelAll(boolean mayInterruptIfRunning)
	  {
	    ImmutableList snapshot;
	    synchronized (this)
	    {
	      snapshot = ImmutableList.copyOf(futures);
	    }
	    ImmutableList list = snapshot;
	    int i = list.size(); for (int j = 0; j < i; j++)
	    {
	      Object future = list.get(j);
	      ((ListenableFuture)future).cancel(mayInterruptIfRunning);
	    }
	  }
	  
	  @Override
	  protected final boolean set(V value)
	  {
	    boolean bool = super.set(value);
	    if (bool) {
	      cancelAll(true);
	    }
	    return bool;
	  }
	  
	  /**
	   * Adds the future to the list before registering the listener, so a failure reported at once
	   * still finds it there. If the composite is already done, the new future is cancelled right
	   * away and true is returned.
	   */
	  public final boolean addFuture(ListenableFuture<? extends V> future)
	  {
	    synchronized (this)
	    {
	      futures.add(future);
	    }
	    Futures.addCallback(future, new FutureListener(future), MoreExecutors.DirectExecutor.INSTANCE);
	    boolean bool = isDone();
	    if (bool)
	    {
	      future.cancel(true);
	    }
	    return bool;
	  }
	  
	  /**
	   * Returns false while other tracked futures remain. Only the failure that empties the list
	   * is passed to setException.
	   */
	  protected final boolean onFutureFailed(ListenableFuture<? extends V> future, Throwable t)
	  {
	    boolean bool;
	    synchronized (this)
	    {
	      futures.remove(future);
	      bool = futures.isEmpty();
	    }

	    if (!bool) {
	      return false;
	    } else {
	      return super.setException(t);
	    }
	  }
	  
	  /**
	   * Passes the cancel on to tracked futures only when this call actually cancelled the
	   * composite.
	   */
	  @Override
	  public final boolean cancel(boolean mayInterruptIfRunning)
	  {
	    boolean bool = super.cancel(mayInterruptIfRunning);
	    if (bool) {
	      cancelAll(mayInterruptIfRunning);
	    }
	    return bool;
	  }
	  
	  final class FutureListener implements FutureCallback<V> {
	    private ListenableFuture<? extends V> future;
	    private CompositeFuture<V> owner;
	    
	    FutureListener(ListenableFuture<? extends V> future)
	    {
	      owner = CompositeFuture.this;
	      if (future == null) {
	        throw new NullPointerException();
	      }
	      this.future = ((ListenableFuture)future);
	    }
	    
	    @Override
	    public final void onSuccess(V value)
	    {
	      owner.set(value);
	    }
	    
	    @Override
	    public final void onFailure(Throwable t)
	    {
			owner.onFutureFailed(future, t);
	    }
	  }
	}
