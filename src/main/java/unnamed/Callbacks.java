package unnamed;

public final class Callbacks {

	/**
	 * Marker interface with no methods.
	 */
	public static interface Listener {

	}
}
