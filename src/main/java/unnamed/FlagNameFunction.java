package unnamed;

/**
* A {@link Function} that retrieves the name from given {@link FlagValueEntry}.
*/
final class FlagNameFunction implements Function {
  FlagNameFunction() {
  }

  @Override
  public final Object apply(Object obj) {
    FlagValueEntry flagValueEntry = (FlagValueEntry) obj;
    // Used as the sort key; it may return null.
    return flagValueEntry.name;
  }
}
