package unnamed;

/**
 * Makes the {@link Grouper} that orders and sections a listing: from the user's sort selection
 * for the document list, and from the item formatter of a listing read outside the list (the
 * storage-access pages, the garbage collector's walk).
 */
public interface GrouperFactory {

  Grouper createGrouper(SortSelection sortSelection);

  Grouper createGrouper(ItemFormatter itemFormatter);
}
