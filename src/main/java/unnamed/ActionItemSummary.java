package unnamed;

import android.util.Pair;

import java.util.List;

/**
 * Number of action items of one type, paired with the label of the last such item.
 */
public final class ActionItemSummary extends Pair<Integer, Optional<String>> {

	private ActionItemSummary(Integer count, Optional<String> label) {
		super(count, label);
	}

	/**
	 * Despite its name, this returns the last matching label, because later matches overwrite
	 * earlier ones. The count is 0 and the label absent when nothing matches.
	 */
	public static ActionItemSummary firstLabelOfType(
			List<ActionItemRef> actionItemRefs,
			int typeIndex) {

		int actionItemsWithGivenTypeCount = 0;
		Optional labelOption = Absent.INSTANCE;
		for (ActionItemRef ref : actionItemRefs) {
			if (ref.typeIndex == typeIndex) {
				actionItemsWithGivenTypeCount++;
				// another item with the same type was found -- update the label.
				String label = ref.itemId;
				// A matching item with a null label throws, even if earlier matches had labels.
				if (label == null) {
					throw new NullPointerException();
				}
				labelOption = new PresentOptional<>(label);
			}
		}
		return new ActionItemSummary(actionItemsWithGivenTypeCount, labelOption);
	}

	public static ActionItemSummary[] firstLabelsForAllTypes(
			List<ActionItemRef> actionItemRefs) {
		// The size 3 matches the three type indices that actionItemLabelRes accepts.
		ActionItemSummary[] summaries = new ActionItemSummary[3];
		for (int i = 0; i < 3; i++) {
			summaries[i] = firstLabelOfType(actionItemRefs, i);
		}
		return summaries;
	}

}
