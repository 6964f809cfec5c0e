package unnamed;

/**
 * One of the flag-holder classes that the flags page ({@link RetrieveFlagsTask}) reads for static
 * SimpleFeature fields. Its flags are lost from the tree, so it declares none and the page lists
 * nothing from it.
 */
public final class FlagDefinitions {
  private FlagDefinitions() {}
}
