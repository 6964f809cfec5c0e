/*
 * Calls compute when run is invoked and stores its result, or whatever it throws, in a
 * SettableFuture. Every Future and listener method delegates to that SettableFuture. Subclasses
 * supply compute, and the object can be handed to an executor as a Runnable while being observed
 * as a ListenableFuture.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ComputedFuture<V> implements RunnableFuture<V>, ListenableFuture<V> {
	  private SettableFuture<V> delegate;
	  
	  public ComputedFuture()
	  {
	    this.delegate = new SettableFuture();
	  }
	  
	  public abstract V compute()
	    throws Exception;
	  
	  @Override
	  public final void addListener(Runnable runnable, Executor executor)
	  {
	    delegate.addListener(runnable, executor);
	  }
	  
	  public final boolean cancel(boolean mayInterruptIfRunning)
	  {
	    return delegate.cancel(mayInterruptIfRunning);
	  }
	  
	  public final V get()
	    throws InterruptedException, ExecutionException
	  {
	    return delegate.get();
	  }
	  
	  public final V get(long timeout, TimeUnit unit)
	    throws InterruptedException, ExecutionException, TimeoutException
	  {
	    return delegate.get(timeout, unit);
	  }
	    
	  public final boolean isCancelled()
	  {
	    return delegate.isCancelled();
	  }
	  
	  public final boolean isDone()
	  {
	    return delegate.isDone();
	  }
	  
	  /**
	   * Catches Throwable, Errors included, so the failure is recorded in the delegate instead of
	   * escaping run.
	   */
	  public final void run()
	  {
	    try
	    {
	      Object result = compute();
	      delegate.set((V) result);
	    }
	    catch (Throwable t)
	    {
	      delegate.setException(t);
	    }
	  }
	}
