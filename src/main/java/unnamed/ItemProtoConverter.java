/*
 * Turns each published carousel row into a click-info builder for the impression event; publish
 * feeds its shared instance to transformInto.
 */
package unnamed;

/**
 * Converts a carousel row into a click info item for logging.
 */
final class ItemProtoConverter implements FunctionalInterfaces.Function<CarouselRow, ClickInfo.ClickInfoBuilder> {

  public static final FunctionalInterfaces.Function<CarouselRow, ClickInfo.ClickInfoBuilder> INSTANCE =
      new ItemProtoConverter();

  private ItemProtoConverter() {}

  @Override
  public ClickInfo.ClickInfoBuilder apply(CarouselRow input) {
    ClickInfo.ClickInfoBuilder item = new ClickInfo.ClickInfoBuilder();
    item.docId = input.getId();
    // The kind is derived from the row's mime type, not from the row's own kind.
    item.kind = MimeTypeKinds.kindForMimeType(input.getMimeType());
    return item;
  }
}
