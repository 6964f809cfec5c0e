/*
 * A raw FutureCallback whose success and failure handlers do nothing.
 */
package unnamed;

public final class NoOpCallback3 implements FutureCallback {
	  public final void onSuccess(Object value) {}
	  
	  public final void onFailure(Throwable t) {}
	}
