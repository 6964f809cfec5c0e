package unnamed;

/**
 * Makes the {@link Grouper} that orders and sections a listing from a sort selection: the user's
 * for the document list, or the one of a listing read outside the list (the storage-access pages,
 * the garbage collector's walk).
 */
public interface GrouperFactory {

  Grouper createGrouper(SortSelection sortSelection);
}
