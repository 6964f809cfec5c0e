package unnamed;

/**
 * The rows of an action sheet, made on demand by position.
 */
public abstract class SheetItemSource {
    public abstract int getItemCount();

    public abstract SheetItem createItem(int position);
}
