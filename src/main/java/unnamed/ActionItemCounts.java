/*
 * Counts an entry's action items by type and maps action item types to integer weights.
 * buildActionItemCounts walks the index map from INDEX_MAP_SUPPLIER and counts the references of
 * each type through ActionItemSummary.firstLabelOfType. It turns each nonzero count into a
 * Catalog.Item. mapTypesToWeights runs each type through ActionItemWeightFunction, which reads the
 * map from TYPE_WEIGHTS_SUPPLIER, and gathers the results into an immutable set. Both suppliers
 * are wrapped in Suppliers.memoize, so the two methods share those maps.
 */
package unnamed;

import android.util.SparseIntArray;

import com.google.android.apps.docs.search.parser.ActionItemType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class to extract action item counts and weights.
 */
public final class ActionItemCounts {
	/**
	 * Keys are type indexes and values are the kinds written into each Catalog.Item;
	 * ActionTypeIndexSupplier maps 0, 1 and 2 to themselves.
	 */
	public static final Supplier<SparseIntArray> INDEX_MAP_SUPPLIER =
			Suppliers.memoize(new ActionTypeIndexSupplier());

	/**
	 * Read once per type by ActionItemWeightFunction.
	 */
	public static final Supplier<EnumMap<ActionItemType, Integer>> TYPE_WEIGHTS_SUPPLIER =
			Suppliers.memoize(new ActionItemTypeMapSupplier());

	/**
	 * Builds a {@link Catalog.Item} with its count for each action item type that occurs in
	 * the entry.
	 *
	 */
	public static ImmutableList<Catalog.Item> buildActionItemCounts(EntryFields summaryResults) {
		ImmutableList.Builder itemKinds = new ImmutableList.Builder<>();
		List<ActionItemRef> actionItems = summaryResults.getCategories();
		SparseIntArray indexMap = INDEX_MAP_SUPPLIER.get();
		for (int i = 0; i < indexMap.size(); i++) {
			// Only the count half of the summary is used and the label is ignored. For example,
			// references of types 0, 0 and 2 give counts 2, 0 and 1, so items are added for kinds
			// 0 and 2 only.
			int count = ActionItemSummary.firstLabelOfType(actionItems, indexMap.keyAt(i)).first.intValue();
			if (count > 0) {
				Catalog.Item item = new Catalog.Item();
				item.kind = indexMap.valueAt(i);
				item.weight = count;
				itemKinds.add(item);
			}
		}
		itemKinds.forceCopy = true;
		Object[] elements = itemKinds.contents;
		int size = itemKinds.size;
		ImmutableList result;
		// With no nonzero count, the shared empty list is returned instead of a new one.
		if (size == 0) {
			result = RegularImmutableList.EMPTY;
		} else {
			result = new RegularImmutableList<>(elements, size);
		}
		return result;
	}

	public static ImmutableSet<Integer> mapTypesToWeights(ImmutableSet<ActionItemType> actionItemTypes) {
		FluentIterable typesIterable = FluentIterable.from(actionItemTypes);
		ActionItemWeightFunction weightFunction = new ActionItemWeightFunction();
		// Uses the delegate when present, or else the FluentIterable itself.
		Iterable types = (Iterable) typesIterable.iterableDelegate.or(typesIterable);
		if (types == null) {
			throw new NullPointerException();
		}
		FluentIterable weights = FluentIterable.from(new TransformedIterable(types, weightFunction));
		Iterable weightValues = (Iterable) weights.iterableDelegate.or(weights);
		ImmutableSet result;
		// Collections are copied directly. Other iterables are read through an iterator, so that
		// zero and one elements get the dedicated empty and singleton sets.
		if (weightValues instanceof Collection) {
			result = ImmutableSet.copyOf((Collection) weightValues);
		} else {
			Iterator iterator = weightValues.iterator();
			if (!iterator.hasNext()) {
				result = EmptyImmutableSet.INSTANCE;
			} else {
				Object first = iterator.next();
				if (!iterator.hasNext()) {
					result = new SingletonImmutableSet<>(first);
				} else {
					result = ((ImmutableSet.Builder) new ImmutableSet.Builder<>().add(first))
							.addAll(iterator).build();
				}
			}
		}
		return result;
	}

}
