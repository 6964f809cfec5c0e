/*
 * Creates a section adapter from a child view provider and a range provider.
 */
package unnamed;

public interface ViewHolderFactory {
    DocListSectionAdapter createView(ChildViewProvider childViewProvider, RangeProvider rangeProvider);
}
