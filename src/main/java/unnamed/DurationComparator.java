/*
 * Orders Durations by converting each to nanoseconds, so spans given in different units compare
 * correctly. For example, 1 s and 1000 ms are both 1000000000 ns and compare as equal.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

final class DurationComparator extends Ordering {
	/**
	 * Orders durations by their length in nanoseconds.
	 */
	DurationComparator() {}

	@Override
	public final int compare(Object o1, Object o2) {
		Duration dur1 = (Duration) o1;
		Duration dur2 = (Duration) o2;
		long nanos1 = TimeUnit.NANOSECONDS.convert(dur1.amount, dur1.unit);
		long nanos2 = TimeUnit.NANOSECONDS.convert(dur2.amount, dur2.unit);
		return nanos1 < nanos2 ? -1 : nanos1 > nanos2 ? 1 : 0;
	}
}
