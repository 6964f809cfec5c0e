package unnamed;

/**
 * Readies the process for a test run: every experiment flag starts with no test value.
 */
public final class TestEnvironment {
  private TestEnvironment() {
  }

  public static void setUp() {
    CollectionUtils.forEach(Mendel.config.get().flags.values(), FlagVisitor.INSTANCE);
  }
}
