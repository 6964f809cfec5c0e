package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;

import java.util.EnumMap;

final class ActionItemTypeMapSupplier implements Supplier<EnumMap<ActionItemType, Integer>> {
	@Override
	public EnumMap<ActionItemType, Integer> get() {
		EnumMap<ActionItemType, Integer> enumMap = new EnumMap<>(ActionItemType.class);
		enumMap.put(ActionItemType.ANY, 1);
		enumMap.put(ActionItemType.MENTIONS, 2);
		enumMap.put(ActionItemType.SUGGESTIONS, 3);
		enumMap.put(ActionItemType.TODOS, 4);
		return enumMap;
	}
}
