/*
 * A FutureCallback that ignores both success values and failures.
 */
package unnamed;

final class DiscardingCallback implements FutureCallback<Object> {

	  public final void onSuccess(Object value)
	  {
	  }

	public final void onFailure(Throwable t)
	  {
	  }
	}
