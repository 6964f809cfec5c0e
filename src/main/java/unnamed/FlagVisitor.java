package unnamed;

/**
 * Drops the test value of each experiment flag it visits.
 */
public final class FlagVisitor implements FunctionalInterfaces.Consumer<Mendel.Flag> {
  public static final FlagVisitor INSTANCE = new FlagVisitor();

  private FlagVisitor() {
  }

  @Override
  public void accept(Mendel.Flag flag) {
    flag.testValue = null;
  }
}
