/*
 * Looks up a type's weight in the shared weight map; a type without an entry yields null.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;

final class ActionItemWeightFunction implements Function<ActionItemType, Integer> {
	@Override
	public Integer apply(ActionItemType actionItemType) {
		return ActionItemCounts.TYPE_WEIGHTS_SUPPLIER.get().get(actionItemType);
	}
}
