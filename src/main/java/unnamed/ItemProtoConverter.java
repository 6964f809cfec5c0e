package unnamed;

/**
 * Converts a carousel row into a click info item for logging.
 */
final class ItemProtoConverter implements Functions2.Function<CarouselData.Row, ClickInfo.Item> {

  public static final Functions2.Function<CarouselData.Row, ClickInfo.Item> INSTANCE =
      new ItemProtoConverter();

  private ItemProtoConverter() {}

  @Override
  public ClickInfo.Item apply(CarouselData.Row input) {
    ClickInfo.Item item = new ClickInfo.Item();
    item.id = input.getId();
    item.kind = MimeTypeKinds.kindForMimeType(input.getMimeType());
    return item;
  }
}
