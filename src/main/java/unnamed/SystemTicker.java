/*
 * Reads elapsed realtime in nanoseconds; before API 17 it scales milliseconds, so the precision is
 * whole milliseconds.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

final class SystemTicker extends Ticker {

	@Override
	public final long read() {

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return SystemClock.elapsedRealtime() * 1000000L;
		}

		return SystemClock.elapsedRealtimeNanos();
	}

}
