package unnamed;

/**
 * Ignores both success and failure.
 */
public final class NoOpCallback3 implements FutureCallback {
	  public final void a(Object value) {}
	  
	  public final void a(Throwable t) {}
	}
