/*
 * Holds a set of action item types and maps action item types to index numbers by their enum
 * position. The constructor stores the types as given; when the exclusion set is non-empty, it
 * also maps both sets to indexes and takes their set difference.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;

public final class ActionItemTypeMapper {
  public final ImmutableSet<ActionItemType> actionItemTypes;

  ActionItemTypeMapper(ImmutableSet<ActionItemType> actionItemTypes,
      ImmutableSet<ActionItemType> excludedActionItemTypes) {
    this.actionItemTypes = actionItemTypes;

    ImmutableSet<Integer> actionItemIndexes = toIndexSet(actionItemTypes);
    if (!excludedActionItemTypes.isEmpty()) {
      ImmutableSet<Integer> excludedActionItemIndexes = toIndexSet(excludedActionItemTypes);
      if (actionItemIndexes == null) { throw new NullPointerException(String.valueOf("set1")); }
      if (excludedActionItemIndexes == null) { throw new NullPointerException(String.valueOf("set2")); }
      ImmutableSet.copyOf(new SetDifference<Integer>(actionItemIndexes, excludedActionItemIndexes));
    }
  }

  private static ImmutableSet<Integer> toIndexSet(ImmutableSet<ActionItemType> actionItemTypes) {
    ImmutableSet.Builder<Integer> actionItemIndexes = new ImmutableSet.Builder<Integer>();
    for (ActionItemType actionItemType : actionItemTypes) {
      // Ordinals 1, 2 and 3 become indexes 0, 1 and 2, and other ordinals add nothing. Ordinal 0
      // stands for all three, so it returns {2, 0, 1} at once; that set already holds any index
      // gathered so far. For example, types with ordinals {3, 1} give {2, 0}.
      switch(actionItemType.ordinal()) {
        case 0:
          return ImmutableSet.construct(3, Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(1));
        case 1:
          actionItemIndexes.add(Integer.valueOf(0));
          break;
        case 2:
          actionItemIndexes.add(Integer.valueOf(1));
          break;
        case 3:
          actionItemIndexes.add(Integer.valueOf(2));
          break;
        default:
      }
    }
    return actionItemIndexes.build();
  }
}
