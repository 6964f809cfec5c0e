package unnamed;

/**
 * A single shared instance; the class holds no state.
 */
public final class SharedInstance {

    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }

}
