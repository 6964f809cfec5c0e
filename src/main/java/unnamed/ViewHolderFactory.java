package unnamed;

/**
 * Creates grid adapters from a child view provider and a range provider.
 */
public interface ViewHolderFactory {
    DocGridAdapter2 createView(ChildViewProvider childViewProvider, RangeProvider rangeProvider);
}
