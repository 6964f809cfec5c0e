/*
 * Builds a SectionAdapter from a child view provider and a range provider.
 */
package unnamed;

public interface CardCreator {

  public SectionAdapter create(
      ChildViewProvider childViewProvider,
      RangeProvider rangeProvider);

}
