// Stand-in for Play services' SignIn: the factory of the default sign-in client.
package unnamed;

/** The sign-in API's defaults. */
public final class SignInDefaults {
  /** Makes the default sign-in client. */
  public static final CacheStrategy.ClientFactory<SignInClient, SignInOptions> CLIENT_FACTORY =
      new CacheStrategy.ClientFactory<SignInClient, SignInOptions>() {};

  private SignInDefaults() {}
}
