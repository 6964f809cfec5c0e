// Stand-in for Play services' Api (relocated into unnamed): the key an API is added to a client with.
package unnamed;

/** Names one services API; {@link GoogleApiClient.Builder#addApi} takes it as the API's key. */
public final class ApiDescriptor {
    public final String name;

    public ApiDescriptor(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
