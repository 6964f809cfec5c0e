// Stand-in for Play services' SignInClient: the client that signs an API connection in.
package unnamed;

/** Signs in, answering through the callbacks; dropped with disconnect. */
public interface SignInClient extends CacheStrategy.Client {
  void signIn(SignInCallbacks callbacks);
}
