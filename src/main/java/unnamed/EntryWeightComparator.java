/*
 * Orders entry-type-to-weight map entries by ascending weight.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;

final class EntryWeightComparator implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		Map.Entry<EntryType, EntryTypeManager.EntryWeight> entryA = (Map.Entry) a;
		Map.Entry<EntryType, EntryTypeManager.EntryWeight> entryB = (Map.Entry) b;
		double weightA = entryA.getValue().weight;
		double weightB = entryB.getValue().weight;
		double difference = weightA - weightB;
		// Uses the sign of the difference rather than casting it to int. For example, 0.2 - 0.5 =
		// -0.3 yields -1, where an int cast would give 0.
		return difference < 0 ? -1 : (difference > 0 ? 1 : 0);
	}
}
