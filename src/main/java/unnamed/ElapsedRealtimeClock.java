package unnamed;

import android.os.SystemClock;

/**
 * Clock backed by {@link SystemClock#elapsedRealtime()}.
 */
final class ElapsedRealtimeClock implements Clock {
	@Override
	public final long read() {
		return SystemClock.elapsedRealtime();
	}
}
