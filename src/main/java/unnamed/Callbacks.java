package unnamed;

public final class Callbacks {

	/**
	 * Marker interface with no methods.
	 */
	public static interface Listener {

	}

	/**
	 * Receives one value: a result, a failure or a progress update.
	 */
	public static interface Consumer<T> {
		void accept(T value);
	}
}
