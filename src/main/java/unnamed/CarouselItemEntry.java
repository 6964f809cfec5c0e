/*
 * Pairs a carousel item with a document metadata object in two final fields.
 */
package unnamed;

public final class CarouselItemEntry {
  public final CarouselItem item;
  public final DocumentMetadata source;

  public CarouselItemEntry(CarouselItem item, DocumentMetadata source) {
    this.item = item;
    this.source = source;
  }
}
