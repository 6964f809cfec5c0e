package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;

import java.util.List;

/**
 * A {@link DetailsWriter} that adds the following data about the entry of an event:
 * <ul>
 * <li>The action item counts of the entry.
 * <li>The given action item types.
 * <li>The action item type that was used, if any.
 * </ul>
 */
public final class ActionItemSearchModifier implements DetailsWriter {

  private LegacyEntry entrySpec;
  private ImmutableSet<ActionItemType> actionItemTypes;
  private Integer discussionAction;

  public ActionItemSearchModifier(LegacyEntry entry, ImmutableSet<ActionItemType> itemTypes,
      Integer action) {
    this.entrySpec = entry;
    this.actionItemTypes = itemTypes;
    this.discussionAction = action;
  }

  @Override
  public final void write(EnvelopeMessage details) {
    // Missing payload and catalog are filled in before writing so this works on an empty message.
    details.payload = EventDetailsUtil.orDefault(details.payload);
    details.payload.details = EventDetailsUtil.orDefault(details.payload.details);

    List<Catalog.Item> itemList = ActionItemCounts.buildActionItemCounts(entrySpec);
    // Overwrites any items already present with the entry's current counts.
    details.payload.details.items = itemList.toArray(new Catalog.Item[itemList.size()]);

    details.payload.details.kinds = Ints.toArray(ActionItemCounts.mapTypesToWeights(actionItemTypes));

    // With no action the catalog's mode field is left as it was.
    if (this.discussionAction != null) {
      Catalog catalog = details.payload.details;
      int actionInt = this.discussionAction.intValue();
      // The action value is translated through the shared index map before storing.
      catalog.mode = ActionItemCounts.INDEX_MAP_SUPPLIER.get().get(actionInt);
    }
  }
}
