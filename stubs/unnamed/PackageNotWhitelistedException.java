// Stand-in for the app-access policy library's PackageNotWhitelistedException: The policy does not list the package.
package unnamed;

/** The policy does not list the package. */
public class PackageNotWhitelistedException extends Exception {

  public PackageNotWhitelistedException() {}
}
