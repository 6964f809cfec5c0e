/*
 * Wraps a non-null FutureCallback with two public volatile flags. called is set by either outcome,
 * even when forwarding is disabled. Setting disabled stops forwarding to the delegate from then
 * on.
 */
package unnamed;

public final class SafeFutureCallback<V> implements FutureCallback<V> {
	  public volatile boolean called   = false;
	  public volatile boolean disabled = false;
	  private FutureCallback<V> delegate;
	  
	  public SafeFutureCallback(FutureCallback<V> callback)
	  {
	    if (callback == null) {
	      throw new NullPointerException();
	    }
	    this.delegate = (FutureCallback)callback;
	  }
	  
	  public final void onSuccess(V result) {
	    called = true;
	    if (!disabled) {
	      delegate.onSuccess(result);
	    }
	  }
	  
	  public final void onFailure(Throwable t) {
	    called = true;
	    if (!disabled) {
	      delegate.onFailure(t);
	    }
	  }
	}
