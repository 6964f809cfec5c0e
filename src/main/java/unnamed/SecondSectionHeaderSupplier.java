package unnamed;

/** The header row that opens the drawer's group of places and app items. */
final class SecondSectionHeaderSupplier implements FunctionalInterfaces.Supplier<ListItem.HeaderItem> {
  static final SecondSectionHeaderSupplier instance = new SecondSectionHeaderSupplier();

  private SecondSectionHeaderSupplier() {
  }

  @Override
  public ListItem.HeaderItem get() {
    return new ListItem.HeaderItem();
  }
}
