package unnamed;

/**
 * Clock backed by {@link System#currentTimeMillis()}.
 */
final class WallClock implements Clock {
	@Override
	public final long read() {
		return System.currentTimeMillis();
	}
}
