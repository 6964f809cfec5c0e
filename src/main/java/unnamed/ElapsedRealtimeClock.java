package unnamed;

import android.os.SystemClock;

/**
 * Clock backed by {@link SystemClock#elapsedRealtime()}.
 */
final class ElapsedRealtimeClock implements ClockSources.Clock {
	@Override
	public final long now() {
		return SystemClock.elapsedRealtime();
	}
}
