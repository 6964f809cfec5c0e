// Stand-in for Play services' SignInOptions: the options a sign-in client is made with (none are read here).
package unnamed;

/** Options of a sign-in client. */
public final class SignInOptions {
  public static final SignInOptions DEFAULT = new SignInOptions();
}
