// Stand-in for Play services' client library version: the code stamped into requests to the services host.
package unnamed;

/** The version code of the services client library the app is built with. */
public final class ClientVersion {
    /** The library's version code (its 11.2 line; the exact build the app used is not known). */
    public static final int CODE = 11200000;

    private ClientVersion() {}
}
