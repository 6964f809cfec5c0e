// Stand-in for the API client library's GoogleUtils: the library version the generated clients check.
package unnamed;

public final class GoogleUtils {
  public static final Integer MAJOR_VERSION = 1;
  public static final Integer MINOR_VERSION = 22;
  public static final String VERSION = MAJOR_VERSION + "." + MINOR_VERSION + ".0";

  private GoogleUtils() {
  }
}
