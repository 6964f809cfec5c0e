package unnamed;

/**
 * Ignores both outcomes.
 */
final class DiscardingCallback implements FutureCallback<Object> {

	  public final void a(Object value)
	  {
	  }

	public final void a(Throwable t)
	  {
	  }
	}
