/*
 * Pairs a non-null future with its callback wrapped in SafeFutureCallback, whose flags record
 * whether an outcome arrived and can stop forwarding. The static block builds a DiscardingCallback
 * and keeps no reference to it.
 */
package unnamed;

public final class FutureWithCallback<T> {
	  public final SafeFutureCallback<? super T> callback;
	  public final ListenableFuture<T>           future;
	  
	  static
	  {
	    new DiscardingCallback();
	  }
	  
	  public FutureWithCallback(ListenableFuture<T> future, FutureCallback<? super T> callback)
	  {
	    if (future == null) {
	      throw new NullPointerException();
	    }
	    this.future = ((ListenableFuture)future);
	    this.callback = new SafeFutureCallback(callback);
	  }
	}
