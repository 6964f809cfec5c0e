package unnamed;

/**
 * Clock backed by {@link System#currentTimeMillis()}.
 */
final class WallClock implements ClockSources.Clock {
	@Override
	public final long now() {
		return System.currentTimeMillis();
	}
}
